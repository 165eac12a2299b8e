// Stand-in for the workflow designer: a user of the domain's user management.
package com.valmeto.isp.metadata.usermanagement;

public class User {

    private final String name;
    private final String securityDomain;
    private final UserInfo userInfo;

    public User(String name, String securityDomain, UserInfo userInfo) {
        this.name = name;
        this.securityDomain = securityDomain;
        this.userInfo = userInfo;
    }

    public String getName() {
        return name;
    }

    public String getSecurityDomain() {
        return securityDomain;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
