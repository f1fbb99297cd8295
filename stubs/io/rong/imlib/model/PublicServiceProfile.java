package io.rong.imlib.model;

/**
 * Stand-in for Rong Cloud IMLib's PublicServiceProfile: a public service account's id and name.
 */
public class PublicServiceProfile {
    private final String targetId;
    private final String name;

    public PublicServiceProfile(String targetId, String name) {
        this.targetId = targetId;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
