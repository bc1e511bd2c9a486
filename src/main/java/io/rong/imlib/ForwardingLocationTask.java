/*
 * Carries one location update, made of latitude, longitude and a name captured at construction.
 * When the task is run, the three values go unchanged to the owner's listener.
 */
package io.rong.imlib;

class ForwardingLocationTask implements Runnable {
    final ForwardingCallback forwarding;
    final double latitude;
    final double longitude;
    final String name;
    ForwardingLocationTask(ForwardingCallback forwarding, double latitude, double longitude, String name) {
        this.forwarding = forwarding;
        this.latitude = latitude;
        this.longitude = longitude;
        this.name = name;
    }
    @Override
    public void run() {
        forwarding.owner.listener.onLocationUpdated(latitude, longitude, name);
    }
}
