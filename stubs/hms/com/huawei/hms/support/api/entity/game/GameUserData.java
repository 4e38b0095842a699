// Stand-in for HMS's game SDK: the signed-in player that the sign-in stand-in answers.
package com.huawei.hms.support.api.entity.game;

public class GameUserData {
	private final String playerId, displayName, ts, gameAuthSign;
	private final Integer playerLevel, isAuth;

	public GameUserData(String playerId, String displayName, Integer playerLevel, Integer isAuth, String ts, String gameAuthSign) {
		this.playerId = playerId;
		this.displayName = displayName;
		this.playerLevel = playerLevel;
		this.isAuth = isAuth;
		this.ts = ts;
		this.gameAuthSign = gameAuthSign;
	}

	public String getPlayerId() { return playerId; }
	public String getDisplayName() { return displayName; }
	public Integer getPlayerLevel() { return playerLevel; }
	public Integer getIsAuth() { return isAuth; }
	public String getTs() { return ts; }
	public String getGameAuthSign() { return gameAuthSign; }

	@Override
	public String toString() {
		return "GameUserData{playerId=" + playerId + ", displayName=" + displayName + ", playerLevel=" + playerLevel
				+ ", isAuth=" + isAuth + ", ts=" + ts + ", gameAuthSign=" + gameAuthSign + "}";
	}
}
