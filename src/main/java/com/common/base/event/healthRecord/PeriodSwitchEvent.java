/*
 * Has no constructor, so turnOn starts false until setTurnOn changes it.
 */
package com.common.base.event.healthRecord;

public class PeriodSwitchEvent {
    private boolean turnOn;

    public boolean isTurnOn() {
        return turnOn;
    }

    public void setTurnOn(boolean turnOn) {
        this.turnOn = turnOn;
    }
}
