// Stand-in for the base framework's pooled string builder (the maker's outside code): a plain,
// unpooled builder of text.
package com.alibaba.doraemon.performance;

public class DDStringBuilder {
    private final StringBuilder builder = new StringBuilder();

    public DDStringBuilder append(Object value) {
        builder.append(value);
        return this;
    }

    public DDStringBuilder append(String value) {
        builder.append(value);
        return this;
    }

    public DDStringBuilder append(long value) {
        builder.append(value);
        return this;
    }

    public DDStringBuilder append(int value) {
        builder.append(value);
        return this;
    }

    public DDStringBuilder append(char value) {
        builder.append(value);
        return this;
    }

    public DDStringBuilder append(boolean value) {
        builder.append(value);
        return this;
    }

    public int length() {
        return builder.length();
    }

    @Override
    public String toString() {
        return builder.toString();
    }

    public void setLength(int length) {
        builder.setLength(length);
    }

    public DDStringBuilder delete(int start, int end) {
        builder.delete(start, end);
        return this;
    }
}
