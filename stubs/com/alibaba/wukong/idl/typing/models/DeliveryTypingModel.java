// Stand-in for the IM SDK's push models (outside code): the typing states pushed together.
package com.alibaba.wukong.idl.typing.models;

import java.util.List;

public class DeliveryTypingModel {
    public List<TypingModel> typingModels;
}
