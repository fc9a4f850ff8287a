package com.solvavel.ecollectCF.helper;

import java.util.ArrayList;

/**
 * The people an account can be escalated or assigned to from the feedback screen, in the order
 * the "Escalate to" spinner lists them.
 */
public class AssignHelper {

    public static ArrayList<String> getAssignTOValues() {
        ArrayList<String> assignTo = new ArrayList<>();
        assignTo.add("Supervisor");
        assignTo.add("Collection Manager");
        assignTo.add("Legal");
        return assignTo;
    }
}
