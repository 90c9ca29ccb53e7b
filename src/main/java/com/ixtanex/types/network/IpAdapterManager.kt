/*
 * Joins the device and network queries for an adapter into one type, adding no members.
 */
package com.ixtanex.types.network

interface IpAdapterManager : IpDeviceManager, IpNetworkManager
