/*
 * Remote connection protocols, each paired with its lowercase name in value.
 */
package com.ixtanex.types.network

enum class IpConnectionKind(val value: String) {
    Ftp("ftp"),
    Ssh("ssh"),
    Scp("scp"),
}
