// Stand-in for the workflow designer: the personal information of a user.
package com.valmeto.isp.metadata.usermanagement;

public class UserInfo {

    private final String fullName;

    public UserInfo(String fullName) {
        this.fullName = fullName;
    }

    public String getFullName() {
        return fullName;
    }
}
