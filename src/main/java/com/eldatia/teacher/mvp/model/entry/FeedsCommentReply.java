package com.eldatia.teacher.mvp.model.entry;

import java.io.Serializable;

/**
 * 回复类
 */
public class FeedsCommentReply implements Serializable{

}
