// Stand-in for the runtime's ChannelDetails, written from its callers in this repository.
package org.ballerinalang.jvm.values;

/**
 * A worker channel a function uses; the callers pass none.
 */
public class ChannelDetails {
}
