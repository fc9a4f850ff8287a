package com.solvavel.e2e.pojo;

/**
 * Body of the FIR dropdown request. The request carries no criteria, so a new instance serializes
 * to an empty JSON object and the server answers with every FIR dropdown.
 */
public class FIRINputJson {
}
