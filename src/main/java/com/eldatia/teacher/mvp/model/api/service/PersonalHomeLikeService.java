/*
 * Declares no endpoints, so a Retrofit proxy of it exposes no requests.
 */
package com.eldatia.teacher.mvp.model.api.service;

public interface PersonalHomeLikeService {

}
