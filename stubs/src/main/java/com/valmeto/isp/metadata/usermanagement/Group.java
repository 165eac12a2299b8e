// Stand-in for the workflow designer: a group of the domain's user management.
package com.valmeto.isp.metadata.usermanagement;

public class Group {

    private final String name;
    private final String securityDomain;

    public Group(String name, String securityDomain) {
        this.name = name;
        this.securityDomain = securityDomain;
    }

    public String getName() {
        return name;
    }

    public String getSecurityDomain() {
        return securityDomain;
    }
}
