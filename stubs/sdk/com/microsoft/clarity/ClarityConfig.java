/*
 * Stand-in for the Microsoft Clarity configuration: only holds the project id given to
 * Clarity.initialize (stand-in), which does nothing with it.
 */
package com.microsoft.clarity;

public class ClarityConfig {

    private final String projectId;

    public ClarityConfig(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectId() {
        return projectId;
    }
}
