/*
 * Copies twelve tuning parameters and a page number from a ParamsTuning message into properties
 * named as channels.
 */
package telemetry

import mavlink.base.BaseMessage
import mavlink.message.ParamsTuning

class ChannelValues(msg: ParamsTuning = ParamsTuning()) : BaseMessage(msg) {
    /**
     * Each channelN takes paramN in order; all are var, so callers can change them after
     * construction.
     */
    var channel1 = msg.param1
    var channel2 = msg.param2
    var channel3 = msg.param3
    var channel4 = msg.param4
    var channel5 = msg.param5
    var channel6 = msg.param6
    var channel7 = msg.param7
    var channel8 = msg.param8
    var channel9 = msg.param9
    var channel10 = msg.param10
    var channel11 = msg.param11
    var channel12 = msg.param12
    var page = msg.page
}
