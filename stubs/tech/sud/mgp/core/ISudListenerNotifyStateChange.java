package tech.sud.mgp.core;

/**
 * Stand-in for the Sud game SDK's ISudListenerNotifyStateChange (tech.sud.mgp.core). No caller
 * reads an answer from it.
 */
public interface ISudListenerNotifyStateChange {
}
