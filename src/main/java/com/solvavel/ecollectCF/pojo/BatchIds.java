package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;

/**
 * One collection batch that a deposit slip covers, by its id.
 */
public class BatchIds implements Serializable {

    public String id;

    public BatchIds() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "BatchIds [id=" + id + "]";
    }
}
