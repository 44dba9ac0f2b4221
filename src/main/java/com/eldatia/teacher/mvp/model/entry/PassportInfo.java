package com.eldatia.teacher.mvp.model.entry;

import java.io.Serializable;

/**
 * Public profile of a user as feeds, comments and search results carry it.
 */
public class PassportInfo implements Serializable {
    /**
     * This value, not zhdId, is what requests send under the "passportId" key.
     */
    private String passportId;
    private String name;
    private String headImagePage;
    private String zhdId;

    public String getPassportId() {
        return passportId;
    }

    public String getName() {
        return name;
    }

    public String getHeadImagePage() {
        return headImagePage;
    }

    public String getZhdId() {
        return zhdId;
    }
}
