// Stand-in for the workflow designer: an output of a task.
package com.valmeto.metadata.common.binding;

public interface TaskOutput {
}
