/*
 * Holds the root address of the backend web API as a compile-time constant.
 */
package com.eldatia.teacher.mvp.model.api;


public interface Api {
    String APP_DOMAIN = "http://api.teacher.example:8080/eldatia/webapp/";
}
