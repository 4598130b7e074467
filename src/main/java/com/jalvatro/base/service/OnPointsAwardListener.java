/*
 * Receives points from the install receiver that JalvatroBaseManager registers, once a listed ad's
 * package is newly installed.
 */
package com.jalvatro.base.service;

public interface OnPointsAwardListener {
	void receivePoints(int points);
}
