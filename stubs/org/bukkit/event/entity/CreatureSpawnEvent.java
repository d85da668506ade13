/*
 * Holds entity, reason and cancel flag; knows only two of Bukkit's spawn reasons.
 */
package org.bukkit.event.entity;

/** Stand-in for the server API: a creature about to spawn. */
public class CreatureSpawnEvent {

    public enum SpawnReason {
        VILLAGE_DEFENSE, BUILD_IRONGOLEM
    }

    private final Object entity;
    private final SpawnReason spawnReason;
    private boolean cancelled;

    public CreatureSpawnEvent(Object entity, SpawnReason spawnReason) {
        this.entity = entity;
        this.spawnReason = spawnReason;
    }

    public Object getEntity() {
        return entity;
    }

    public SpawnReason getSpawnReason() {
        return spawnReason;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
