package io.rong.message;

import io.rong.imlib.model.MessageContent;

/**
 * Stand-in for Rong Cloud's CommandNotificationMessage: a named command with its data, such as
 * QUIT_GROUP.
 */
public class CommandNotificationMessage extends MessageContent {
    private String name;
    private String data;

    public static CommandNotificationMessage obtain(String name, String data) {
        CommandNotificationMessage message = new CommandNotificationMessage();
        message.name = name;
        message.data = data;
        return message;
    }

    @Override
    protected String objectName() {
        return "RC:CmdNtf";
    }

    public String getName() {
        return name;
    }

    public String getData() {
        return data;
    }
}
