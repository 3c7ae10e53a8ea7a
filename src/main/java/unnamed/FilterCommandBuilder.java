/*
 * Builds FFmpeg filtergraph text and argument lists. getTransitionFilter maps a TransitionType
 * value to one transition: blend-based ones pick input A or B per pixel from the time T,
 * overlay-based ones move a picture at a fixed pixel speed, and the circle and push ones name
 * their own input streams. buildMergeCommand muxes a video with a looped audio track, and
 * buildLogoOverlayFilter chains scaled logo inputs over the stream labelled video.
 */
package unnamed;

import java.util.ArrayList;

public final class FilterCommandBuilder {
    /**
     * Compares effect with each TransitionType value in turn and returns the first match. T/1 and
     * t/1 make every transition run over one second, and position and jumpIndex matter only for
     * CIRCLE_IN and the PUSH effects.
     */
    public static final String getTransitionFilter(int effect, int position, int jumpIndex) {
        String data = "";
        // B fills the band of rows from H/2*T to H-H/2*T, which narrows towards the middle; for
        // H=480 at T=0.5, B covers rows 120 to 360 and A covers the rest.
        if (effect == TransitionType.DYNAMIC_VERTICAL.value) {
            data =
                "blend=all_expr='if(gte(Y,(H/2)*T/1)*lte(Y,H-(H/2)*T/1),B,A)':shortest=1";
        } else {
            if (effect == TransitionType.DYMAMIC_HORIZONTAL.value) {
                data =
                    "blend=all_expr='if(gte(X,(W/2)*T/1)*lte(X,W-(W/2)*T/1),B,A)':shortest=1";
            } else {
                // Multiplying the X and Y tests keeps B only inside a centred rectangle that
                // shrinks on both axes.
                if (effect == TransitionType.DYNAMIC_BOTH.value) {
                    data =
                        "blend=all_expr='if((gte(X,(W/2)*T/1)*gte(Y,(H/2)*T/1))*(lte(X,W-(W/2)*T/1)*lte(Y,H-(H/2)*T/1)),B,A)':shortest=1";
                } else {
                    // B shows where X is at least W*T, so A sweeps in from the left; with W=480 at
                    // T=0.25, A covers the columns below 120.
                    if (effect == TransitionType.DYNAMIC_LEFT_TO_RIGHT.value) {
                        data =
                            "blend=all_expr='if(gte(X,W*T/1),B,A)':shortest=1";
                    } else {
                        // A and B swap roles here: A shows where X is at least W-W*T, so A grows
                        // from the right edge.
                        if (effect == TransitionType.DYNAMIC_RIGHT_TO_LEFT.value) {
                            data =
                                "blend=all_expr='if(gte(X,W - W*T/1),A,B)':shortest=1";
                        } else {
                            // A's weight rises linearly from 0 to 1 over the first second and then
                            // stays at 1; for example, T=0.25 gives 0.25A+0.75B. Instead of
                            // shortest=1, select keeps frames 0 to 30, with the comma escaped for
                            // the filtergraph parser.
                            if (effect == TransitionType.FADE.value) {
                                data =
                                    "blend=all_expr='A*(if(gte(T,1),1,T/1))+B*(1-(if(gte(T,1),1,T/1)))',select=lte(n\\,30)";
                            } else {
                                // The overlay's x grows by 480 pixels per second from 0; the four
                                // slide variants differ only in sign and axis, and each keeps
                                // frames 0 to 30.
                                if (effect == TransitionType.SLIDE_OUT_HORIZONTAL_LEFT_TO_RIGHT.value) {
                                    data =
                                        "overlay=x='t/1*480':y=0,select=lte(n\\,30)";
                                } else {
                                    if (effect == TransitionType.SLIDE_OUT_HORIZONTAL_RIGHT_TO_LEFT.value) {
                                        data =
                                            "overlay=x='-t/1*480':y=0,select=lte(n\\,30)";
                                    } else {
                                        if (effect == TransitionType.SLIDE_OUT_VERTICAL_TOP_TO_BOTTOM.value) {
                                            data =
                                                "overlay=y='t/1*480':x=0,select=lte(n\\,30)";
                                        } else {
                                            if (effect == TransitionType.SLIDE_OUT_VERTICAL_BOTTOM_TO_TOP.value) {
                                                data =
                                                    "overlay=y='-t/1*480':x=0,select=lte(n\\,30)";
                                            } else {
                                                // Columns are split into stripes 480/10 = 48 pixels
                                                // wide. B stays where the offset within a stripe is
                                                // at most 24-24T or at least 24+24T, so A opens from
                                                // each stripe's middle; at T=0.5, A spans offsets 12
                                                // to 36.
                                                if (effect == TransitionType.FENCE_VERTICAL_CENTER.value) {
                                                    data =
                                                        "blend=all_expr='if((lte(mod(X,(480/10)),(480/10)/2-((480/10)/2)*T/1))+(gte(mod(X,(480/10)),((480/10)/2)+((480/10)/2)*T/1)),B,A)':shortest=1";
                                                } else {
                                                    // A covers offsets up to 48*T within each 48-row
                                                    // stripe, so every stripe fills from its top; the
                                                    // left-to-right fence below does the same on X.
                                                    if (effect == TransitionType.FENCE_HORIZONTAL_TOP_TO_BOTTOM.value) {
                                                        data =
                                                            "blend=all_expr='if((lte(mod(Y,(480/10)),(480/10)*T/1)),A,B)':shortest=1";
                                                    } else {
                                                        if (effect == TransitionType.FENCE_HORIZONTAL_CENTER.value) {
                                                            data =
                                                                "blend=all_expr='if((lte(mod(Y,(480/10)),(480/10)/2-((480/10)/2)*T/1))+(gte(mod(Y,(480/10)),((480/10)/2)+((480/10)/2)*T/1)),B,A)':shortest=1";
                                                        } else {
                                                            if (effect == TransitionType.FENCE_VERTICAL_LEFT_TO_RIGHT.value) {
                                                                data =
                                                                    "blend=all_expr='if((lte(mod(X,(480/10)),(480/10)*T/1)),A,B)':shortest=1";
                                                            } else {
                                                                // B shows wherever any of the four tests holds, so A
                                                                // appears only as a square in the middle of each
                                                                // 64-pixel cell, growing to fill the cell over one
                                                                // second.
                                                                if (effect == TransitionType.CHECKERBOARD.value) {

                                                                    data =
                                                                        "blend=all_expr='if((lte(mod(X,64),64/2-(64/2)*T/1)+lte(mod(Y,64),64/2-(64/2)*T/1))+(gte(mod(X,64),(64/2)+(64/2)*T/1)+gte(mod(Y,64),(64/2)+(64/2)*T/1)),B,A)':shortest=1";
                                                                } else {
                                                                    // geq on input position+1 keeps luma and sets alpha
                                                                    // to 255 where the distance from the centre is at
                                                                    // least the half-diagonal times (1-T), so the opaque
                                                                    // area grows inward from the corners. The result is
                                                                    // then overlaid on input position. For example,
                                                                    // position 2 reads [3:v], labels the result
                                                                    // stream3circularstarting and overlays it on [2:v].
                                                                    if (effect == TransitionType.CIRCLE_IN.value) {
                                                                        int streamIndex =
                                                                            position + 1;
                                                                        data =
                                                                            "[" + streamIndex + ":v]geq=lum='p(X,Y)':a='if(lte(pow(sqrt(pow(W/2,2)+pow(H/2,2))-sqrt(pow(T/1*W/2,2)+pow(T/1*H/2,2)),2),pow(X-(W/2),2)+pow(Y-(H/2),2)),255,0)'[stream" + streamIndex + "circularstarting];[" + position + ":v][stream" + streamIndex + "circularstarting]overlay=0:0:shortest=1";
                                                                    } else {
                                                                        // Overlays input position on input jumpIndex-1,
                                                                        // moving up 480 pixels per second, and labels the
                                                                        // result stream<position>moving. It then overlays
                                                                        // input position+1 starting at y=h; both steps are
                                                                        // trimmed to one second and 31 frames. For example,
                                                                        // position 2 with jumpIndex 5 reads [4:v], [2:v] and
                                                                        // [3:v].
                                                                        if (effect == TransitionType.PUSH_BOTTOM_TO_TOP.value) {

                                                                            data =
                                                                                "[" + (jumpIndex - 1) + ":v][" + position + ":v]overlay=y='-t/1*480':x=0,trim=duration=1,select=lte(n\\,30)[stream" + position + "moving];[stream" + position + "moving][" + (position + 1) + ":v]overlay=y='h-t/1*480':x=0:shortest=1,trim=duration=1,select=lte(n\\,30)";
                                                                        } else {
                                                                            // Mirror of the bottom-to-top push: the first
                                                                            // picture moves down and the entering one starts at
                                                                            // y=-h; the two horizontal pushes below do the same
                                                                            // on x.
                                                                            if (effect == TransitionType.PUSH_TOP_TO_BOTTOM.value) {
                                                                                data =
                                                                                    "[" + (jumpIndex - 1) + ":v][" + position + ":v]overlay=y='t/1*480':x=0,trim=duration=1,select=lte(n\\,30)[stream" + position + "moving];[stream" + position + "moving][" + (position + 1) + ":v]overlay=y='-h+t/1*480':x=0:shortest=1,trim=duration=1,select=lte(n\\,30)";
                                                                            } else {
                                                                                if (effect == TransitionType.PUSH_LEFT_TO_RIGHT.value) {
                                                                                    data =
                                                                                        "[" + (jumpIndex - 1) + ":v][" + position + ":v]overlay=x='t/1*480':y=0,trim=duration=1,select=lte(n\\,30)[stream" + position + "moving];[stream" + position + "moving][" + (position + 1) + ":v]overlay=x='-w+t/1*480':y=0:shortest=1,trim=duration=1,select=lte(n\\,30)";
                                                                                } else {
                                                                                    if (effect == TransitionType.PUSH_RIGHT_TO_LEFT.value) {
                                                                                        data =
                                                                                            "[" + (jumpIndex - 1) + ":v][" + position + ":v]overlay=x='-t/1*480':y=0,trim=duration=1,select=lte(n\\,30)[stream" + position + "moving];[stream" + position + "moving][" + (position + 1) + ":v]overlay=x='w-t/1*480':y=0:shortest=1,trim=duration=1,select=lte(n\\,30)";
                                                                                    } else {
                                                                                        // Unknown effects fall back to the left-to-right wipe.
                                                                                        data =
                                                                                            "blend=all_expr='if(gte(X,W*T/1),B,A)':shortest=1";
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return data;
    }

    /**
     * -y overwrites outPut, and -stream_loop -1 loops the audio input without end. The maps take
     * the first video stream of input 0 and the first audio stream of input 1. Video is copied,
     * audio is encoded as AAC, and -shortest ends the output with the video, since the looped
     * audio never ends.
     */
    public static final ArrayList<String> buildMergeCommand(
        String pathVideo,
        String pathAudio,
        String outPut
    ) {
        return kotlin.collections.CollectionsKt.arrayListOf(
            new String[]{
                "-y",
                "-i",
                pathVideo,
                "-stream_loop",
                "-1",
                "-i",
                pathAudio,
                "-map",
                "0:v:0",
                "-map",
                "1:a:0",
                "-c:v",
                "copy",
                "-c:a",
                "aac",
                "-shortest",
                outPut
            }
        );
    }

    /**
     * First emits one scale step per logo, scaling input position+i into [logo i]. Each overlay is
     * enabled between startTime and endTime divided by 1000; for example, 1500 and 4000 give
     * between(t,1.5,4.0).
     */
    public static final String buildLogoOverlayFilter(int position, ArrayList<ClipInfo> mLogos) {
        String data = "";
        for (int i = 0; i < mLogos.size(); i++) {
            data += "[" + (position + i) + ":v]scale=" + mLogos.get(i).width + ':' + mLogos.get(i).height + "[logo" + i + "];";
        }
        // A single logo overlays [video] directly and writes the result, in yuv420p format, back
        // to the label video.
        if (mLogos.size() == 1) {
            data += "[video][logo0]overlay=" + mLogos.get(0).x + ':' + mLogos.get(0).y + ":enable='between(t," + mLogos.get(0).startTime / 1000F + ',' + mLogos.get(0).endTime / 1000F + ")',format=yuv420p[video]";
        } else {
            // With several logos the overlays chain through [videowith i]: the first reads
            // [video], each later one reads the previous label, and the last adds yuv420p and
            // outputs [video]. An empty list returns an empty string.
            for (int i = 0; i < mLogos.size(); i++) {
                if (i == 0) {
                    data += "[video][logo" + i + "]overlay=" + mLogos.get(i).x + ':' + mLogos.get(i).y + ":enable='between(t," + mLogos.get(i).startTime / 1000F + ',' + mLogos.get(i).endTime / 1000F + ")'[videowith" + i + "];";
                } else {
                    if (i > 0 && i < mLogos.size() - 1) {
                        data += "[videowith" + (i - 1) + "][logo" + i + "]overlay=" + mLogos.get(i).x + ':' + mLogos.get(i).y + ":enable='between(t," + mLogos.get(i).startTime / 1000F + ',' + mLogos.get(i).endTime / 1000F + ")'[videowith" + i + "];";
                    } else {
                        data += "[videowith" + (i - 1) + "][logo" + i + "]overlay=" + mLogos.get(i).x + ':' + mLogos.get(i).y + ":enable='between(t," + mLogos.get(i).startTime / 1000F + ',' + mLogos.get(i).endTime / 1000F + ")',format=yuv420p[video]";
                    }
                }
            }
        }
        return data;
    }

}
