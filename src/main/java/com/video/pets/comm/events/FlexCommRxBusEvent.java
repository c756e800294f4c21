/*
 * Declares an empty class whose instances carry no data, only their type.
 */
package com.video.pets.comm.events;

public class FlexCommRxBusEvent {
}
