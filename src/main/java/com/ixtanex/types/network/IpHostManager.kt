/*
 * Lists a host's adapters, gets and sets the active one, and searches remote hosts by criteria.
 */
package com.ixtanex.types.network

interface IpHostManager {
    fun Name(): String
    fun GetAdapters(): List<IpAdapterManager>
    fun GetActiveAdapter(): IpAdapterManager
    fun SetActiveAdapter(adapter: IpAdapterManager)

    fun FindHost(search: IpHostSearch): List<IpRemoteHostManager>
}
