/*
 * Builds a map value and runs __init_ on a fresh Strand with its own Scheduler during
 * construction. __init_ checks cancellation and restores a saved frame when resumeIndex is
 * positive. States 0 to 3 end without changes, and only another state pushes a frame.
 */
package ballerina.artemis;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.MapValue;

public class EndpointConfiguration extends 
org.ballerinalang.jvm.values.MapValueImpl implements
MapValue
 {
public void  __init_     (Strand strand)
{
org.ballerinalang.jvm.values.ChannelDetails[] channels = new org.ballerinalang.jvm.values.ChannelDetails[0];
strand.updateChannelDetails(channels);
if (strand.cancel) throw org.ballerinalang.jvm.BallerinaErrors.createCancelledFutureError();
Object 
pending 
= null;
int state = 0;
if (strand.resumeIndex > 0)
{
 EndpointConfiguration___init_Frame frame= (EndpointConfiguration___init_Frame)(strand.frames[--strand.resumeIndex]);
 pending = frame._1 ;
 state = frame.state ;
}
Object 
spare1 = null;
switch (state)
{
 case 0  :
 case 1  :
 case 2  :
 // A fresh run starts at state 0, so it leaves here having stored nothing.
 case 3  : break;
 default  :{
EndpointConfiguration___init_Frame frame= new EndpointConfiguration___init_Frame();
frame._1 = pending;
frame.state =  state;
strand.frames[strand.resumeIndex++] = frame;
return ;
 } }
}
public EndpointConfiguration(org.ballerinalang.jvm.types.BType type) {
 super(type); __init_((new Strand((new org.ballerinalang.jvm.Scheduler(4, false)))));
}}
