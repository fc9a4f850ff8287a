/*
 * Channel order of a source Mat, deciding how it is read for grey conversion and colour swaps.
 */
package com.solvavel.crop.dscan;

public enum SrcImageType {
    RGBA, BGR
}
