package com.jess.arms.mvp;

/**
 * Stand-in for MVPArms' IModel (com.jess.arms), written for this project from how the app calls it:
 * the marker every contract's Model extends.
 */
public interface IModel {
}
