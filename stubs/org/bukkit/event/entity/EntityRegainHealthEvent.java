/* Stand-in for the Spigot 1.8.8 server (stubs/, see README): only what the plugin calls. */
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class EntityRegainHealthEvent extends Event implements Cancellable {
	private final Entity entity;
	/**
	 * Fixed once made: unlike Bukkit's event, this one has no setAmount.
	 */
	private final double amount;
	private final RegainReason reason;

	public EntityRegainHealthEvent(Entity entity, double amount, RegainReason reason) {
		this.entity = entity;
		this.amount = amount;
		this.reason = reason;
	}

	public Entity getEntity() {
		return entity;
	}

	public double getAmount() {
		return amount;
	}

	public RegainReason getRegainReason() {
		return reason;
	}

	public enum RegainReason {
		REGEN, SATIATED, EATING, MAGIC, MAGIC_REGEN, CUSTOM
	}
}
