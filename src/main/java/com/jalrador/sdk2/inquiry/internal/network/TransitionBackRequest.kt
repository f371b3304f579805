package com.jalrador.sdk2.inquiry.internal.network

/** Asks the server to go back from the step named [fromStep]. */
class TransitionBackRequest(val fromStep: String)
