/*
 * Marker type whose instances NotificationCenter uses as map keys for grouping callbacks.
 */
package com.gardarel.utils.notification

interface Observer
