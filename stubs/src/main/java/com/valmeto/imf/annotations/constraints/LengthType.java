// Stand-in for the IMF framework: the kinds of length constraint.
package com.valmeto.imf.annotations.constraints;

public enum LengthType {
    OTHER, GENERAL_URI, UNBOUNDED, OBJECT_NAME
}
