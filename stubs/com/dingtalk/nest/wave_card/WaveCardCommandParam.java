// Stand-in for the Nest wave card module's (outside code) command to its core: a name and its
// arguments (JSON text).
package com.dingtalk.nest.wave_card;

public class WaveCardCommandParam {
    public String command;
    public String arguments;
}
