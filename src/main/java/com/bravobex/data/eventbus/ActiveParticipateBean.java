package com.bravobex.data.eventbus;

/** EventBus event: the user has signed up for an event post. */
public class ActiveParticipateBean {
}
