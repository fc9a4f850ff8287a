package com.solvavel.ecollectCF.pojo;

/**
 * The consumer part of a settlement request. No screen reads or fills any of its fields, so it
 * holds none; it is sent as whatever the request carries for it.
 */
public class ConsumerIdentifier
{
}
