/*
 * Two fixed user roles, Host and Renter, each with a role name and an identity check.
 */
package com.gardarel.models

sealed class UserRole(val roleName: String) {
    object Host : UserRole("Host")
    object Renter : UserRole("Renter")


    fun isHost(): Boolean {
        return this == Host
    }

    fun isRenter(): Boolean {
        return this == Renter;
    }

}
