/*
 * Pairs an ArEventPojo, held in arEventRM, with a string named addToAttachedConsumers. Both fields
 * are public and also have getters and setters. It can be built empty or with both values at once,
 * and toString embeds the event's own toString output and single-quotes the string.
 */
package com.solvavel.ecollectCF.pojo.ARLOGSPojo;

public class ConsumerPojo {
    public ArEventPojo arEventRM;
    public String addToAttachedConsumers;

    public ConsumerPojo() {
    }

    public ConsumerPojo(ArEventPojo arEventRM, String addToAttachedConsumers) {
        this.arEventRM = arEventRM;
        this.addToAttachedConsumers = addToAttachedConsumers;
    }


    public String getAddToAttachedConsumers() {
        return addToAttachedConsumers;
    }

    public ArEventPojo getArEventRM() {
        return arEventRM;
    }

    public void setAddToAttachedConsumers(String addToAttachedConsumers) {
        this.addToAttachedConsumers = addToAttachedConsumers;
    }

    public void setArEventRM(ArEventPojo arEventRM) {
        this.arEventRM = arEventRM;
    }

    @Override
    public String toString() {
        return "ConsumerPojo{" +
                "arEventRM=" + arEventRM +
                ", addToAttachedConsumers='" + addToAttachedConsumers + '\'' +
                '}';
    }
}
