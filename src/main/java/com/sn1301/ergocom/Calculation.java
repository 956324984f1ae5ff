/*
 * Works out target seat, keyboard and monitor heights from a user's body height and gender, then
 * where each item can actually be set and how much is still missing. calculateFixedSKM reads one
 * UserData, fills the instance fields and runs one of eight branches, chosen by whether each
 * item's type string marks it adjustable or not. Every branch walks seat, then keyboard, then
 * monitor, and carries cumulativeOffset forward so a seat set higher than required lifts the later
 * targets. The getters only round fields, so they must be called after calculateFixedSKM and
 * return 0 on a fresh instance. All state lives in fields, so an instance holds just the last
 * call's result.
 */
package com.sn1301.ergocom;

import com.sn1301.ergocom.database.UserData;

public class Calculation {

    // body measurements
    float poplitealHeight, elbowHeight, eyeHeight;
    int bodyHeight;
    // shortfalls
    float seatShortfall, keyboardShortfall, monitorShortfall;
    // required heights
    float requiredSeatHeight, requiredKeyboardHeight, requiredMonitorHeight;
    // actual heights
    float actualSeatHeight, actualKeyboardHeight, actualMonitorHeight;
    // cumulative offset
    float cumulativeOffset;
    // max/min
    float maxSeatHeight, maxKeyboardHeight, maxMonitorHeight;
    float minSeatHeight, minKeyboardHeight, minMonitorHeight;
    int seatHeight;
    // intermediate values of the calculation
    float keyboardDeviation, monitorDeviation;
    /**
     * newSeatHeight holds a seat rise proposed at the keyboard step but not yet applied; the
     * monitor step commits it with Math.max(actualSeatHeight, newSeatHeight), so its value of 0
     * means no proposal.
     */
    float newSeatHeight, newActualMonitorHeight, newActualKeyboardHeight;

    /**
     * Calculate the body measurements specific to the user
     * and the adjustments of seat, keyboard and monitor
     * against the required heights
     * 
     * @param d  user data
     * @return poplitealHeight 
     * 
     */
    public float calculateFixedSKM (UserData d) {

        // body measurements from body height, by gender
        if (d.getGender().startsWith("M")|| d.getGender().startsWith("ช")) {
            // Each measurement is a linear fit a * bodyHeight - b. For a male body height of 170
            // this gives popliteal 46.01, elbow 70.11 and eye 123.26. A gender matching neither
            // this nor the next prefix pair leaves the three fields at their previous values,
            // which is 0 on a fresh instance.
            poplitealHeight = (float) (0.399660200760896 * d.getBodyHeight() - 21.9274919121757);
            elbowHeight = (float) (0.850248438877318 * d.getBodyHeight() - 74.4277738964987);
            eyeHeight = (float) (0.952680263789550 * d.getBodyHeight() - 38.6981559467399);
        }
        else if (d.getGender().startsWith("F") || d.getGender().startsWith("ห"))
        {
            // Female coefficients; a body height of 170 gives popliteal 45.17, elbow 74.12 and eye
            // 124.60, later rounded to 45, 74 and 125.
            poplitealHeight = (float) (0.412535147367923 * d.getBodyHeight() - 24.9644231902611);
            elbowHeight = (float) (0.818385200712333 * d.getBodyHeight() - 65.0101080690263);
            eyeHeight = (float) (0.958277182058413 * d.getBodyHeight() - 38.3054300479646);
        }

        // required heights, rounded to the nearest whole number
        requiredSeatHeight = Math.round(poplitealHeight);
        requiredKeyboardHeight = Math.round(elbowHeight);
        requiredMonitorHeight = Math.round(eyeHeight);
        
        // Shortfalls and offset are only ever added to below, and the seat rise is only taken
        // with Math.max. They must be cleared here, or a second call would stack onto the first.
        seatShortfall = 0;
        keyboardShortfall = 0;
        monitorShortfall = 0;
        
        cumulativeOffset = 0;
        newSeatHeight = 0;

        // initial, actual heights set to current position
        actualSeatHeight = d.getSeatActualHeight();
        actualKeyboardHeight = d.getKeyboardActualHeight();
        actualMonitorHeight = d.getMonitorActualHeight();

        // min and max heights
        minSeatHeight = d.getSeatMinHeight();
        maxSeatHeight = d.getSeatMaxHeight();
        minKeyboardHeight = d.getKeyboardMinHeight();
        maxKeyboardHeight = d.getKeyboardMaxHeight();
        minMonitorHeight = d.getMonitorMinHeight();
        maxMonitorHeight = d.getMonitorMaxHeight();

        // SEAT, KEYBOARD, MONITOR NOT ADJUSTABLE
        if ((d.getSeatType().startsWith("N")||d.getSeatType().startsWith("ปรับระดับไม่ได้")) && (d.getKeyboardType().startsWith("N")||d.getKeyboardType().startsWith("ปรับระดับไม่ได้")) && (d.getMonitorType().startsWith("N")||d.getMonitorType().startsWith("ปรับระดับไม่ได้"))) {
            // A seat lower than required counts as seatShortfall, while a seat higher than
            // required raises the user, so its excess becomes cumulativeOffset and shifts the
            // keyboard and monitor targets up.
            if (requiredSeatHeight > actualSeatHeight) {
                seatShortfall += (requiredSeatHeight - actualSeatHeight);
    
            } else if (requiredSeatHeight < actualSeatHeight) {
                cumulativeOffset += (actualSeatHeight - requiredSeatHeight);
            }
            requiredKeyboardHeight += cumulativeOffset;
    
            // A keyboard above its shifted target adds the gap to both seatShortfall and the
            // offset; e.g. seat 50 against 46 gives offset 4, and keyboard 72 against target
            // 70+4=74 is low, giving keyboardShortfall 2.
            if (requiredKeyboardHeight > actualKeyboardHeight) {
                keyboardShortfall += (requiredKeyboardHeight - actualKeyboardHeight);
            } else if (requiredKeyboardHeight < actualKeyboardHeight) {
                seatShortfall += (actualKeyboardHeight - requiredKeyboardHeight);
    
                cumulativeOffset += (actualKeyboardHeight - requiredKeyboardHeight);
            }
    
            requiredMonitorHeight += cumulativeOffset;
    
            // A monitor above its target adds the same gap to seat shortfall, offset and keyboard
            // shortfall; e.g. monitor 130 against target 123+4=127 adds 3 to each of the three.
            if (requiredMonitorHeight > actualMonitorHeight) {
                monitorShortfall += (requiredMonitorHeight - actualMonitorHeight);
            } else if (requiredMonitorHeight < actualMonitorHeight) {
                seatShortfall += (actualMonitorHeight - requiredMonitorHeight);
    
                cumulativeOffset += (actualMonitorHeight - requiredMonitorHeight);
                keyboardShortfall += (actualMonitorHeight - requiredMonitorHeight);
            }
        }

        // SEAT NOT ADJUSTABLE, KEYBOARD & MONITOR ADJUSTABLE
        else if ((d.getSeatType().startsWith("N")||d.getSeatType().startsWith("ปรับระดับไม่ได้")) && (d.getKeyboardType().startsWith("A")||d.getKeyboardType().startsWith("ปรับระดับได้")) && (d.getMonitorType().startsWith("A")||d.getMonitorType().startsWith("ปรับระดับได้"))) {
            // The fixed seat is handled as in the all-fixed branch, and only the keyboard and
            // monitor are clamped to their limits.
            if (requiredSeatHeight > actualSeatHeight) {
                seatShortfall += (requiredSeatHeight - actualSeatHeight);
    
            } else if (requiredSeatHeight < actualSeatHeight) {
                cumulativeOffset += (actualSeatHeight - requiredSeatHeight);
            }
            requiredKeyboardHeight += cumulativeOffset;
    
            // The keyboard takes its shifted target clamped to [min, max]. Above max the excess is
            // keyboardShortfall; below min the keyboard sits too high, so the gap goes to seat
            // shortfall and offset.
            if (requiredKeyboardHeight > maxKeyboardHeight) {
                actualKeyboardHeight = maxKeyboardHeight;
                keyboardShortfall += (requiredKeyboardHeight - maxKeyboardHeight);
    
            } else if (requiredKeyboardHeight < minKeyboardHeight) {
                actualKeyboardHeight = minKeyboardHeight;
                seatShortfall += (minKeyboardHeight - requiredKeyboardHeight);
    
                cumulativeOffset += (minKeyboardHeight - requiredKeyboardHeight);
    
            } else {
                actualKeyboardHeight = requiredKeyboardHeight;
            }
    
            requiredMonitorHeight += cumulativeOffset;
    
            // Below the monitor's minimum, the gap adds to seat shortfall and offset, and the
            // keyboard is raised by the same monitorDeviation up to its max. For example, monitor
            // min 110 with target 105, keyboard 74 and max 76 gives deviation 5, keyboard 76 and
            // keyboardShortfall 3.
            if (requiredMonitorHeight > maxMonitorHeight) {
                actualMonitorHeight = maxMonitorHeight;
                monitorShortfall += (requiredMonitorHeight - maxMonitorHeight);
            } else if (requiredMonitorHeight < minMonitorHeight) {
                actualMonitorHeight = minMonitorHeight;
                seatShortfall += (minMonitorHeight - requiredMonitorHeight);
    
                cumulativeOffset += (minMonitorHeight - requiredMonitorHeight);
                monitorDeviation = actualMonitorHeight - requiredMonitorHeight;
                newActualKeyboardHeight = actualKeyboardHeight + monitorDeviation;
                if (newActualKeyboardHeight > maxKeyboardHeight) {
                    keyboardShortfall += (newActualKeyboardHeight - maxKeyboardHeight);
                    actualKeyboardHeight = maxKeyboardHeight;
                } else {
                    actualKeyboardHeight = newActualKeyboardHeight;
                }
            } else {
                actualMonitorHeight = requiredMonitorHeight;
            }
        }
        // SEAT ADJUSTABLE, KEYBOARD & MONITOR NOT ADJUSTABLE
        else if ((d.getSeatType().startsWith("A")||d.getSeatType().startsWith("ปรับระดับได้")) && (d.getKeyboardType().startsWith("N")||d.getKeyboardType().startsWith("ปรับระดับไม่ได้")) && (d.getMonitorType().startsWith("N")||d.getMonitorType().startsWith("ปรับระดับไม่ได้"))) {
            // An adjustable seat is clamped to its limits. Above max the excess is seatShortfall;
            // below min the seat sits higher than required, so the gap is carried as offset
            // instead.
            if (requiredSeatHeight > maxSeatHeight) {
                actualSeatHeight = maxSeatHeight;
                seatShortfall += (requiredSeatHeight - maxSeatHeight);

            } else if (requiredSeatHeight < minSeatHeight) {
                actualSeatHeight = minSeatHeight;
                cumulativeOffset += (minSeatHeight - requiredSeatHeight);
            } else {
                actualSeatHeight = requiredSeatHeight;
            }
    
            requiredKeyboardHeight += cumulativeOffset;
    
            if (requiredKeyboardHeight > actualKeyboardHeight) {
                keyboardShortfall += (requiredKeyboardHeight - actualKeyboardHeight);
    
    
            } else if (requiredKeyboardHeight < actualKeyboardHeight) {
                
                // A fixed keyboard higher than its target is met by a proposed seat rise of the
                // same gap. The full deviation goes into the offset even when the seat cap leaves
                // part of it as seatShortfall.
                keyboardDeviation = actualKeyboardHeight - requiredKeyboardHeight;
                
                newSeatHeight = actualSeatHeight + keyboardDeviation;
                
                if (newSeatHeight > maxSeatHeight) {
                    seatShortfall += (newSeatHeight - maxSeatHeight);
                    
                    cumulativeOffset += keyboardDeviation;
                    
                    newSeatHeight = maxSeatHeight;
                } else {
                    cumulativeOffset += keyboardDeviation;
                }
                
                
            }
            requiredMonitorHeight += cumulativeOffset;
    
            // Every monitor outcome commits the proposed seat rise through Math.max, so a
            // newSeatHeight of 0 leaves the seat at its clamped height.
            if (requiredMonitorHeight > actualMonitorHeight) {
                
                monitorShortfall += (requiredMonitorHeight - actualMonitorHeight);
                
                actualSeatHeight = Math.max(actualSeatHeight, newSeatHeight);
    
            } else if (requiredMonitorHeight < actualMonitorHeight) {
                
                // A fixed monitor above its target adds the gap to keyboardShortfall and raises
                // the seat again, capped at max. For example, seat 46 with max 55 and keyboard 75
                // against 70 proposes 51 with offset 5; monitor 130 against 128 then gives
                // keyboardShortfall 2, seat 53 and offset 7.
                keyboardShortfall += (actualMonitorHeight - requiredMonitorHeight);
                
                actualSeatHeight = Math.max(actualSeatHeight, newSeatHeight);
    
                monitorDeviation = actualMonitorHeight - requiredMonitorHeight;
                
                newSeatHeight = actualSeatHeight + monitorDeviation;
                
                if (newSeatHeight > maxSeatHeight) {
                    seatShortfall += (newSeatHeight - maxSeatHeight);
                    cumulativeOffset += monitorDeviation;
                    actualSeatHeight = maxSeatHeight;
                } else {
                    cumulativeOffset += monitorDeviation;
                    actualSeatHeight = newSeatHeight;
    
                }
            } else {
                actualSeatHeight = Math.max(actualSeatHeight, newSeatHeight);
            }
        }
        // SEAT & MONITOR NOT ADJUSTABLE, KEYBOARD ADJUSTABLE
        else if ((d.getSeatType().startsWith("N")||d.getSeatType().startsWith("ปรับระดับไม่ได้")) && (d.getKeyboardType().startsWith("A")||d.getKeyboardType().startsWith("ปรับระดับได้")) && (d.getMonitorType().startsWith("N")||d.getMonitorType().startsWith("ปรับระดับไม่ได้"))) {
            if (requiredSeatHeight > actualSeatHeight) {
                seatShortfall += (requiredSeatHeight - actualSeatHeight);
    
            } else if (requiredSeatHeight < actualSeatHeight) {
                cumulativeOffset += (actualSeatHeight - requiredSeatHeight);
            }
            requiredKeyboardHeight += cumulativeOffset;
    
            if (requiredKeyboardHeight > maxKeyboardHeight) {
                actualKeyboardHeight = maxKeyboardHeight;
                keyboardShortfall += (requiredKeyboardHeight - maxKeyboardHeight);
    
            } else if (requiredKeyboardHeight < minKeyboardHeight) {
                actualKeyboardHeight = minKeyboardHeight;
                seatShortfall += (minKeyboardHeight - requiredKeyboardHeight);
    
                cumulativeOffset += (minKeyboardHeight - requiredKeyboardHeight);
    
            } else {
                actualKeyboardHeight = requiredKeyboardHeight;
            }
    
            requiredMonitorHeight += cumulativeOffset;
    
            // A fixed monitor above its target adds the gap to seat shortfall and offset, and
            // lifts the adjustable keyboard by it, capped at max with any excess as
            // keyboardShortfall.
            if (requiredMonitorHeight > actualMonitorHeight) {
                monitorShortfall += (requiredMonitorHeight - actualMonitorHeight);
            } else if (requiredMonitorHeight < actualMonitorHeight) {
                seatShortfall += (actualMonitorHeight - requiredMonitorHeight);
    
                cumulativeOffset += (actualMonitorHeight - requiredMonitorHeight);
                monitorDeviation = actualMonitorHeight - requiredMonitorHeight;
                newActualKeyboardHeight = actualKeyboardHeight + monitorDeviation;
                if (newActualKeyboardHeight > maxKeyboardHeight) {
                    keyboardShortfall += (newActualKeyboardHeight - maxKeyboardHeight);
                    actualKeyboardHeight = maxKeyboardHeight;
                } else {
                    actualKeyboardHeight = newActualKeyboardHeight;
                }
            }
        }
        // SEAT, MONITOR ADJUSTABLE, KEYBOARD NOT ADJUSTABLE
        else if ((d.getSeatType().startsWith("A")||d.getSeatType().startsWith("ปรับระดับได้")) && (d.getKeyboardType().startsWith("N")||d.getKeyboardType().startsWith("ปรับระดับไม่ได้")) && (d.getMonitorType().startsWith("A")||d.getMonitorType().startsWith("ปรับระดับได้"))) {
            // The seat is clamped and a fixed keyboard proposes a seat rise exactly as in the
            // adjustable-seat, fixed-keyboard-and-monitor branch.
            if (requiredSeatHeight > maxSeatHeight) {
                actualSeatHeight = maxSeatHeight;
                seatShortfall += (requiredSeatHeight - maxSeatHeight);
            } else if (requiredSeatHeight < minSeatHeight) {
                actualSeatHeight = minSeatHeight;
                cumulativeOffset += (minSeatHeight - requiredSeatHeight);
            } else {
                actualSeatHeight = requiredSeatHeight;
            }
    
            requiredKeyboardHeight += cumulativeOffset;
    
            if (requiredKeyboardHeight > actualKeyboardHeight) {
                keyboardShortfall += (requiredKeyboardHeight - actualKeyboardHeight);
                
                
                
            } else if (requiredKeyboardHeight < actualKeyboardHeight) {
                
                keyboardDeviation = actualKeyboardHeight - requiredKeyboardHeight;
                
                newSeatHeight = actualSeatHeight + keyboardDeviation;
                
                if (newSeatHeight > maxSeatHeight) {
                    
                    seatShortfall += (newSeatHeight - maxSeatHeight);
                    cumulativeOffset += keyboardDeviation;
                    
                    newSeatHeight = maxSeatHeight;
                    
                } else {
                    cumulativeOffset += keyboardDeviation;
                    
                }
                
            }
            requiredMonitorHeight += cumulativeOffset;
    
            // Above max, the monitor stops at max, the excess becomes monitorShortfall and the
            // proposed seat is committed. Below min, the monitor is raised to min and then handled
            // like a fixed monitor above its target.
            if (requiredMonitorHeight > maxMonitorHeight) {
                actualMonitorHeight = maxMonitorHeight;
                monitorShortfall += (requiredMonitorHeight - maxMonitorHeight);
                actualSeatHeight = Math.max(actualSeatHeight, newSeatHeight);
    
            } else if (requiredMonitorHeight < minMonitorHeight) {
                actualMonitorHeight = minMonitorHeight;
                keyboardShortfall += (actualMonitorHeight - requiredMonitorHeight);
                actualSeatHeight = Math.max(actualSeatHeight, newSeatHeight);
    
                monitorDeviation = actualMonitorHeight - requiredMonitorHeight;
                
                newSeatHeight = actualSeatHeight + monitorDeviation;
                if (newSeatHeight > maxSeatHeight) {
                    seatShortfall += (newSeatHeight - maxSeatHeight);
                    cumulativeOffset += monitorDeviation;
                    actualSeatHeight = maxSeatHeight;
                } else {
                    cumulativeOffset += monitorDeviation;
                    actualSeatHeight = newSeatHeight;
    
                }
            } else {
                // Within range the monitor takes its target, and the seat takes the larger of its
                // clamped and proposed heights.
                actualMonitorHeight = requiredMonitorHeight;
                actualSeatHeight = Math.max(actualSeatHeight, newSeatHeight);
            }
        }
    
        // SEAT & KEYBOARD ADJUSTABLE, MONITOR NOT ADJUSTABLE
        else if ((d.getSeatType().startsWith("A")||d.getSeatType().startsWith("ปรับระดับได้")) && (d.getKeyboardType().startsWith("A")||d.getKeyboardType().startsWith("ปรับระดับได้")) && (d.getMonitorType().startsWith("N")||d.getMonitorType().startsWith("ปรับระดับไม่ได้"))) {
    
            if (requiredSeatHeight > maxSeatHeight) {
                actualSeatHeight = maxSeatHeight;
    
                seatShortfall += requiredSeatHeight - maxSeatHeight;
    
            } else if (requiredSeatHeight < minSeatHeight) {
                actualSeatHeight = minSeatHeight;
                cumulativeOffset += (minSeatHeight - requiredSeatHeight);
            } else {
                actualSeatHeight = requiredSeatHeight;
            }
    
            requiredKeyboardHeight += cumulativeOffset;
    
            if (requiredKeyboardHeight > maxKeyboardHeight) {
                actualKeyboardHeight = maxKeyboardHeight;
                keyboardShortfall += (requiredKeyboardHeight - maxKeyboardHeight);
                
            } else if (requiredKeyboardHeight < minKeyboardHeight) {
                // Because the seat can move, a keyboard held up at its minimum turns the gap into
                // a proposed seat rise, capped at the seat's max, rather than direct
                // seatShortfall.
                actualKeyboardHeight = minKeyboardHeight;
                
                keyboardDeviation = actualKeyboardHeight - requiredKeyboardHeight;
                
                newSeatHeight = actualSeatHeight + keyboardDeviation;
                
                if (newSeatHeight > maxSeatHeight) {
                    seatShortfall += (newSeatHeight - maxSeatHeight);
                    
                    cumulativeOffset += keyboardDeviation;
                    
                    newSeatHeight = maxSeatHeight;
                    
                } else {
                    cumulativeOffset += keyboardDeviation;
                    
                }
            } else {
                actualKeyboardHeight = requiredKeyboardHeight;
            }
    
            requiredMonitorHeight += cumulativeOffset;
            if (requiredMonitorHeight > actualMonitorHeight) {
    
                monitorShortfall += (requiredMonitorHeight - actualMonitorHeight);
                
                actualSeatHeight = Math.max(actualSeatHeight, newSeatHeight);
    
            } else if (requiredMonitorHeight < actualMonitorHeight) {
                
                // The monitor gap raises both the seat and the adjustable keyboard, each capped at
                // its own max, with each cap's excess recorded as that item's shortfall.
                actualSeatHeight = Math.max(actualSeatHeight, newSeatHeight);
    
                monitorDeviation = actualMonitorHeight - requiredMonitorHeight;
                
                newSeatHeight = actualSeatHeight + monitorDeviation;
                
                if (newSeatHeight > maxSeatHeight) {
                    seatShortfall += (newSeatHeight - maxSeatHeight);
                    cumulativeOffset+=monitorDeviation;
                    actualSeatHeight = maxSeatHeight;
                } else {
                    cumulativeOffset += monitorDeviation;
                    actualSeatHeight = newSeatHeight;
    
                }
                newActualKeyboardHeight = actualKeyboardHeight + monitorDeviation;
    
                if (newActualKeyboardHeight > maxKeyboardHeight) {
                    keyboardShortfall += (newActualKeyboardHeight - maxKeyboardHeight);
                    actualKeyboardHeight = maxKeyboardHeight;
                } else {
                    actualKeyboardHeight = newActualKeyboardHeight;
                }
            } else {
                actualSeatHeight = Math.max(actualSeatHeight, newSeatHeight);
            }
        }
        // SEAT & KEYBOARD NOT ADJUSTABLE, MONITOR ADJUSTABLE
        else if ((d.getSeatType().startsWith("N")||d.getSeatType().startsWith("ปรับระดับไม่ได้")) && (d.getKeyboardType().startsWith("N")||d.getKeyboardType().startsWith("ปรับระดับไม่ได้")) && (d.getMonitorType().startsWith("A")||d.getMonitorType().startsWith("ปรับระดับได้"))) {
            if (requiredSeatHeight > actualSeatHeight) {
                seatShortfall += (requiredSeatHeight - actualSeatHeight);
    
            } else if (requiredSeatHeight < actualSeatHeight) {
                cumulativeOffset += (actualSeatHeight - requiredSeatHeight);
            }
            requiredKeyboardHeight += cumulativeOffset;
    
            if (requiredKeyboardHeight > actualKeyboardHeight) {
                keyboardShortfall += (requiredKeyboardHeight - actualKeyboardHeight);
            } else if (requiredKeyboardHeight < actualKeyboardHeight) {
                seatShortfall += (actualKeyboardHeight - requiredKeyboardHeight);
    
                cumulativeOffset += (actualKeyboardHeight - requiredKeyboardHeight);
            }
    
            requiredMonitorHeight += cumulativeOffset;
    
            if (requiredMonitorHeight > maxMonitorHeight) {
                actualMonitorHeight = maxMonitorHeight;
                monitorShortfall += (requiredMonitorHeight - maxMonitorHeight);
    
            } else if (requiredMonitorHeight < minMonitorHeight) {
                // Below min the monitor is set to min, and the gap adds to seat shortfall, offset
                // and keyboard shortfall, as in the all-fixed branch.
                actualMonitorHeight = minMonitorHeight;
                seatShortfall += (minMonitorHeight - requiredMonitorHeight);
    
                cumulativeOffset += (minMonitorHeight - requiredMonitorHeight);
                keyboardShortfall += (minMonitorHeight - requiredMonitorHeight);
    
            } else {
                actualMonitorHeight = requiredMonitorHeight;
            }
        }
        // SEAT, KEYBOARD, MONITOR ADJUSTABLE
        else if ((d.getSeatType().startsWith("A")||d.getSeatType().startsWith("ปรับระดับได้")) && (d.getKeyboardType().startsWith("A")||d.getKeyboardType().startsWith("ปรับระดับได้")) && (d.getMonitorType().startsWith("A")||d.getMonitorType().startsWith("ปรับระดับได้"))) {
            // These steps match the adjustable seat-and-keyboard branch, except the monitor is
            // clamped too. Above max only monitorShortfall is added, and below min the gap raises
            // seat and keyboard as there.
            if (requiredSeatHeight > maxSeatHeight) {
                actualSeatHeight = maxSeatHeight;
                seatShortfall += (requiredSeatHeight - maxSeatHeight);
            } else if (requiredSeatHeight < minSeatHeight) {
                actualSeatHeight = minSeatHeight;
                cumulativeOffset += (minSeatHeight - requiredSeatHeight);
            } else {
                actualSeatHeight = requiredSeatHeight;
            }
    
            requiredKeyboardHeight += cumulativeOffset;
    
            if (requiredKeyboardHeight > maxKeyboardHeight) {
                actualKeyboardHeight = maxKeyboardHeight;
                keyboardShortfall += (requiredKeyboardHeight - maxKeyboardHeight);
            } else if (requiredKeyboardHeight < minKeyboardHeight) {
                actualKeyboardHeight = minKeyboardHeight;
                
                keyboardDeviation = actualKeyboardHeight - requiredKeyboardHeight;
                
                newSeatHeight = actualSeatHeight + keyboardDeviation;
                
                if (newSeatHeight > maxSeatHeight) {
                    seatShortfall += (newSeatHeight - maxSeatHeight);
                    cumulativeOffset += keyboardDeviation;
                    newSeatHeight = maxSeatHeight;
                } else {
                    cumulativeOffset += keyboardDeviation;
                }
            } else {
                actualKeyboardHeight = requiredKeyboardHeight;
            }
    
            requiredMonitorHeight += cumulativeOffset;
    
            if (requiredMonitorHeight > maxMonitorHeight) {
                actualMonitorHeight = maxMonitorHeight;
                monitorShortfall += (requiredMonitorHeight - maxMonitorHeight);
                actualSeatHeight = Math.max(actualSeatHeight, newSeatHeight);
            } else if (requiredMonitorHeight < minMonitorHeight) {
                actualMonitorHeight = minMonitorHeight;
                actualSeatHeight = Math.max(actualSeatHeight, newSeatHeight);
    
                monitorDeviation = actualMonitorHeight - requiredMonitorHeight;
                
                newSeatHeight = actualSeatHeight + monitorDeviation;
                
                if (newSeatHeight > maxSeatHeight) {
                    seatShortfall += (newSeatHeight - maxSeatHeight);
                    cumulativeOffset += monitorDeviation;
                    actualSeatHeight = maxSeatHeight;
                } else {
                    cumulativeOffset += monitorDeviation;
                    actualSeatHeight = newSeatHeight;
                }
                newActualKeyboardHeight = actualKeyboardHeight + monitorDeviation;
    
                if (newActualKeyboardHeight > maxKeyboardHeight) {
                    keyboardShortfall += (newActualKeyboardHeight - maxKeyboardHeight);
                    actualKeyboardHeight = maxKeyboardHeight;
                } else {
                    actualKeyboardHeight = newActualKeyboardHeight;
                }
            } else {
                actualMonitorHeight = requiredMonitorHeight;
                actualSeatHeight = Math.max(actualSeatHeight, newSeatHeight);
            }
        }
        // Only the raw popliteal height is returned; every other result is read through the
        // getters after this call.
        return poplitealHeight;
    
    }

    // "getter" methods
    /**	
     * 
     * Gets the closest whole number of Popliteal Height
     * @return	suggested distance
     * 
     */
    public int getPoplitealHeight() {
        // Math.round on a float returns an int, with halves rounded up, so 46.5 gives 47 and -0.5
        // gives 0.
        return Math.round(poplitealHeight);

    }

    /**	
     * 
     * Gets the closest whole number of Elbow Height
     * @return	suggested distance
     * 
     */
    public int getElbowHeight() {
		return Math.round(elbowHeight);
    }

    /**	
     * 
     * Gets the closest whole number of Eye Height
     * @return	suggested distance
     * 
     */
    public int getEyeHeight() {
		return Math.round(eyeHeight);

    }

    // actual heights
    public int getAKH() {
		// For items a branch treats as fixed, these return the UserData positions unchanged.
		return Math.round(actualKeyboardHeight);

    }

    public int getASH() {
		return Math.round(actualSeatHeight);

    }

    public int getAMH() {
		return Math.round(actualMonitorHeight);

    }

    // shortfalls
    public int getSS() {
		// Shortfalls only ever grow by positive gaps, so they are zero or more: the amounts no
		// limit or fixed position let the calculation meet.
		return Math.round(seatShortfall);

    }

    public int getKS() {
		return Math.round(keyboardShortfall);

    }

    public int getMS() {
		return Math.round(monitorShortfall);

    }

    /**
     * getFR returns the rounded cumulativeOffset, the total upward shift carried into the keyboard
     * and monitor targets.
     */
    public int getFR() {
		return Math.round(cumulativeOffset);

    }
}
