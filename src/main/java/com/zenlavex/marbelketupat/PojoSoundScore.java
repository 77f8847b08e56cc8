package com.zenlavex.marbelketupat;

/**
 * The single settings row: its id, the music flag and the best score.
 */
public class PojoSoundScore {
	private long id;
	private boolean sound;
	private int best_score;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public boolean isSound() {
		return sound;
	}

	public void setSound(boolean sound) {
		this.sound = sound;
	}

	public int getBest_score() {
		return best_score;
	}

	public void setBest_score(int best_score) {
		this.best_score = best_score;
	}
}
