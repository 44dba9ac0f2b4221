package com.jess.arms.mvp;

import com.jess.arms.integration.IRepositoryManager;

/**
 * Stand-in for MVPArms' BaseModel (com.jess.arms), written for this project from how the app calls
 * it: models reach their Retrofit services through mRepositoryManager.
 */
public class BaseModel implements IModel {
    protected IRepositoryManager mRepositoryManager;

    public BaseModel(IRepositoryManager repositoryManager) {
        this.mRepositoryManager = repositoryManager;
    }
}
