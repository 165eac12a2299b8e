// Stand-in for the workflow designer: the domain that a repository is connected to.
package com.valmeto.tools.isp;

public class Domain {

    private final String namespace;

    /**
     * @param namespace the security domain of the domain's users
     */
    public Domain(String namespace) {
        this.namespace = namespace;
    }

    public String getNamespace() {
        return namespace;
    }
}
