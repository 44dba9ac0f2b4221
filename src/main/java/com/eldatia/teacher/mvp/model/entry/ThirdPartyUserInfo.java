/*
 * Serializable holder of a third-party account login: type, access and refresh tokens, the third
 * party's name, id and image url, a union id, a nickname and a user id, all public mutable
 * strings.
 */
package com.eldatia.teacher.mvp.model.entry;

import java.io.Serializable;

public class ThirdPartyUserInfo implements Serializable {

    /**
     * Fixed at 1, so serialized data stays readable as long as the field layout stays compatible.
     */
    public static final long serialVersionUID = 1L;

    public String thirdType;
    public String accessToken;
    public String refreshToken;
    public String thirdPartyName;
    public String thirdPartyId;
    public String profile_image_url;

    public String unionID;
    public String nickname;
    public String userId;

    @Override
    public String toString() {
        // Prints every field, tokens included, and shows a null field as the text null.
        return "ThirdPartyUserInfo{" +
                "thirdType='" + thirdType + '\'' +
                ", accessToken='" + accessToken + '\'' +
                ", refreshToken='" + refreshToken + '\'' +
                ", thirdPartyName='" + thirdPartyName + '\'' +
                ", thirdPartyId='" + thirdPartyId + '\'' +
                ", profile_image_url='" + profile_image_url + '\'' +
                ", unionID='" + unionID + '\'' +
                ", nickname='" + nickname + '\'' +
                ", userId='" + userId + '\'' +
                '}';
    }
}
