/*
 * Holds one id, set by the constructor but left public and mutable.
 */
package com.common.base.event.medicalScience;

public class RecommendSciencePushPopularEvent {
    public String id;

    public RecommendSciencePushPopularEvent(String id) {
        this.id = id;
    }
}
