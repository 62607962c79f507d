package com.google.sketch.model;

/**
 * Shadow interface with no members; any class may implement it.
 */
public interface Shadow {
}
