package com.eldatia.teacher.mvp.ui.activity.base;

import com.jess.arms.mvp.IPresenter;

/**
 * The project's own activity base (used by ShortVideoActivity); it runs as MVPArms' BaseActivity.
 */
public abstract class BaseActivity<P extends IPresenter> extends com.jess.arms.base.BaseActivity<P> {
}
