/*
 * Names the scenes the activity switches between and records as current.
 */
package com.zenlavex.marbelketupat;

enum EnumScene {
	s_splash, s_menu, s_play, s_result, s_info,s_belajar
}
