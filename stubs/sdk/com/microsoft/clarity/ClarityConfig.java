/*
 * Stand-in for the Microsoft Clarity configuration given to Clarity.initialize (stand-in), which
 * does nothing with it.
 */
package com.microsoft.clarity;

public class ClarityConfig {

    public ClarityConfig(String projectId) {
    }
}
