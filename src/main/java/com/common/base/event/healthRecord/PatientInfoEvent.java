/*
 * Wraps one boolean fixed at construction; getSelf is the only way to read it.
 */
package com.common.base.event.healthRecord;

public class PatientInfoEvent {
    // true when the logged-in user is the patient
    private boolean self;

    public PatientInfoEvent(boolean self) {
        this.self = self;
    }

    public boolean getSelf() {
        return self;
    }
}
