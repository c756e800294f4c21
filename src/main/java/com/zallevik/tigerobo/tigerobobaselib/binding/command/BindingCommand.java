package com.zallevik.tigerobo.tigerobobaselib.binding.command;

/**
 * A view-model command that layouts bind to (onClickCommand).
 */
public class BindingCommand<T> {

    private final BindingAction execute;

    public BindingCommand(BindingAction execute) {
        this.execute = execute;
    }

    public void execute() {
        if (execute != null) {
            execute.call();
        }
    }
}
