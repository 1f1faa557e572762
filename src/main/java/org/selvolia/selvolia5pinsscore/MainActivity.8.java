package org.selvolia.selvolia5pinsscore;

import android.app.AlertDialog;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Activity that shows the 5-pins rules in a custom dialog. The fields below hold state that the
 * dialog reads when it opens, so they must be set before openMyRulesCustomDialog() is called.
 */
public class MainActivity extends AppCompatActivity {

    //Global variables
    String                      CR;

    //Layout
    Boolean layoutRotation;
    /**
     * The rules dialog is sized from these two values, so they must be measured before the dialog
     * opens. If they are still 0, the dialog window is set to 0 by 0 pixels.
     */
    int screenWidthPixels;                              //Screen width in pixels
    int screenHeightPixels;                             //Screen height in pixels
    /**
     * Reassigned every time the rules dialog opens, so it always points at the text view of the
     * most recently inflated dialog, not an earlier one.
     */
    TextView                    textViewRules;

    /**
     * Boxed Boolean read by auto-unboxing in openMyRulesCustomDialog(). It must hold true or false
     * before the dialog opens, because a null value throws NullPointerException at the if test.
     * The same applies to layoutRotation.
     */
    private Boolean key_valid;

    //-----------------------------------------------------------------------------------
    //                                              DIALOG TO DISPLAY RULES
    //-----------------------------------------------------------------------------------

    private void openMyRulesCustomDialog() {
        //-------------------------------------------------------
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(MainActivity.this);
        // Inflated with a null parent, so the layout params on the root of my_rules_custom_dialog
        // are not applied here. The dialog sets the view's size through setView() and the window
        // layout further down. The view is declared final so the click listeners below can capture
        // it, which older Java versions require for locals used in anonymous classes.
        final View myRulesCustomDialogView = getLayoutInflater().inflate(R.layout.my_rules_custom_dialog, null);
        //-------------------------------------------------------
        ImageView logo = (ImageView) myRulesCustomDialogView.findViewById(R.id.imageViewLogo);
        // The logo tracks key_valid. A true value shows the coloured ic_selvolia image and a false
        // value shows ic_selvolia_grey. Each call inflates a new view, so the image is chosen
        // again every time the dialog opens.
        if (key_valid) {
            // Loaded through the activity's resources, so the image comes from the drawable folder
            // that matches the current screen density and configuration.
            Drawable res = getResources().getDrawable(R.drawable.ic_selvolia);
            logo.setImageDrawable(res);
        } else {
            // Same ImageView as the true branch. Only the drawable resource differs, so the layout
            // and size of the logo stay the same in both cases.
            Drawable res = getResources().getDrawable(R.drawable.ic_selvolia_grey);
            logo.setImageDrawable(res);
        }
        //-------------------------------------------------------
        if (layoutRotation) {
            // Turns the whole dialog content upside down when layoutRotation is true, so the rules
            // read the right way up for a viewer on the other side of the device. The logo, the
            // text and both buttons rotate together because they are children of this view.
            myRulesCustomDialogView.setRotation(180);
        } else {
            // Sets the rotation to 0 explicitly so that both branches leave the view in a known
            // orientation. The branches cover only 180 and 0 degrees, with no other angle.
            myRulesCustomDialogView.setRotation(0);
        }
        //-------------------------------------------------------
        textViewRules = (TextView) myRulesCustomDialogView.findViewById(R.id.textViewRules);
        //-------------------------------------------------------
        final ImageButton imgbtnOK = (ImageButton) myRulesCustomDialogView.findViewById(R.id.imageButtonOK);
        //-------------------------------------------------------
        String htmlText =
                 "5 PINS WORLD RULES - umb-carom.org - 11.01.2021\n" +             CR +
                    "CHAPTER 1 - EQUIPMENTS.\n" +                                  CR +
                    "Article 1001 - Billiard, cushion, cloth.\n" +
                    "1. The billiard is a table with a rectangular, completely smooth and horizontal surface corresponding to the billiard used for carom billiard.\n" +
                    "2. The billiard table consists of slate or of any other UMB approved material with a minimum thickness of 45 mm.\n" +
                    "3. The demarcation of the playing surface is created by setting up rubber cushions of 37 mm in height at the frontmost point of the cushion.\n" +
                    "An allowance of plus or minus 1 mm is admitted. No holes are allowed on the cushions.\n" +
                    "4. The size of the playing surface is 2.84 m 1.42 m. A tolerance of ± 5 mm is permitted.\n" +
                    "5. The rubber cushions are fastened to the entire length of an external frame of 12.5 cm in width which surface is entirely smooth and of a homogeneous colour.\n" +
                    "They must be recognised and authorised by the UMB.\n" +
                    "6. The surface which reframes the cushions will have indelible marks fixed at regular distance corresponding to 1/8 of the length of the playing surface.\n" +
                    "Neither the brand of the producer nor any other indication will be allowed on the surface of this frame.\n" +
                    "Two additional “diamonds” are allowed in the each of the four corners of the billiard.\n" +
                    "7. The cloth which covers the billiard must be new at the beginning of the tournament and must have the quality and colour accepted by the UMB.\n" +
                    "It must be stretched to the maximum, without pleat nor obstacle, on the slate and the cushions.\n" +
                    "The required details are published by the committee at the end of chapter I of the world organization rules. The cloth must cover the slate and the cushions.\n" +
                    "8. The height of the billiard measured from the ground to the surface which reframes the billiard must be between 75 and 80 cm.\n" +
                    "9. The billiards meant for an official tournament will be equipped with an electrical heater eliminating any humidity of the slate and of the cloth.\n" +
                    "This heater with a thermostat will be switched on since the setup of the billiards and during the whole competition in order to ensure the best possible rolling.\n" +
                 CR +
                    "Article 1002 - Balls, pins, chalk.\n" +
                    "1. The three balls must be of an UMB approved material and colours. The balls are rigorously round, and their diameter must be between 61 and 61.5 mm.\n" +
                    "A ball's weight must be between 205 and 220 grams. The difference between the heaviest and the lightest ball should not exceed two grams.\n" +
                    "Balls at championships and official tournaments must be from an approved supplier.\n" +
                    "2. The five pins must consist of a material and colour approved by UMB. Four of them in one colour and the one placed in the centre of a different one.\n" +
                    "Each pin must be round and 25 mm high.\n" +
                    "The diameter of the head and the base must be 7 mm, the diameter of the largest part must be 10 mm (see scheme H at the end).\n" +
                    "3. The chalk should not excessively soil the surface of the game.\n" +
                 CR +
                    "Article 1003 - Marking of the spots and position lines.\n" +
                    "1. The places which must be occupied by the balls and pins either at the beginning and during the match as specified by the rules are named \"spots\".\n" +
                    "2. The positions of these spots will as fine as possible be marked in pencil or with ink.\n" +
                    "3. The positions of the spots and positions lines are indicated in the appendix scheme G.\n" +
                 CR +
                    "Article 1004 - Billiard cue, rake.\n" +
                    "1. The balls are set in motion by means of an equipment made of wood or any other material which is named \"billiard cue\".\n" +
                    "The billiard cue may consist of one single piece or may be divided into several parts. The cue must be equipped with a ring at one of its ends called \"leather tip\".\n" +
                    "The player is only allowed to use the \"leather tip\" in order to touch the ball.\n" +
                    "He can use one or several cues of his choice and he freely determines its length, weight and diameter.\n" +
                    "2. The player has the right to use a \"rake\", a stick with a stock at the end made of wood or any other material determined to replace the hand in certain positions of the body which are difficult to take.\n" +
                    "Article 1005 – Lighting.\n" +
                    "1. The light projected onto the billiard may not be lower than 520 lux on the whole surface, the measuring instrument must be put on the cloth to measure it.\n" +
                    "2. The light must not be too strong, either; in order not to blind the players (blinding starts at 5,000 lux concerning the direct view).\n" +
                    "3. The distance between the source of light and the surface of the game must be at least 1 meter.\n" +
                    "4. The hall should not be in complete nightfall, but it will have to be lightened with at least 50 lux.\n" +
                 CR +
                    "CHAPTER 2 - GOAL OF THE GAME – THE MATCH.\n" +                 CR +
                    "Article 2001 – GOAL OF THE GAME.\n" +
                    "1. The goal of the game is to win the defined number of sets. To win a set a sportsman must score at least the required number of points.\n" +
                    "The points beyond the required amount are not considered.\n" +
                    "2. The required distance to win a match can be either a single set or multiple sets (odd number).\n" +
                    "3. The sportsmen play one after the other, one shot each.\n" +
                    "4. A shot is valid if the cue ball is properly stroked with the cue stick and hits the object ball, directly or after one or more cushions, without first having hit the red ball or knocked down pins.\n" +
                    "5. In case the shot is valid, the sportsman scores points only if:\n" +
                    "a. the object ball knocks down one or more pins.\n" +
                    "b. the object ball hits the red ball.\n" +
                    "c. the cue ball hits the red ball after having touched the object ball.\n" +
                    "d. the red ball knocks down one or more pins after b) or c).\n" +
                    "6. If the shot is valid but the cue ball knocks down one or more pins, the opponent is credited with the total number of points scored.\n" +
                    "7. If the shot is not valid (cases listed in the article 4001), the opponent is credited with all the points scored plus 2 penalty points for the foul(s) and a \"free ball\". \n" +
                 CR +
                    "Article 2002 – POINTS ALLOCATION.\n" +
                    "1. Pins:\n" +
                    "-a. outer pin: 2 points.\n" +
                    "-b. central pin: 4 points.\n" +
                    "-c. if the central pin is the only one knocked down (irrespective of the number of pins currently on the table): 10 points.\n" +
                    "2. Red ball:\n" +
                    "-a. cannon of the cue-ball with the red ball: 4 points.\n" +
                    "-b. cannon of the object-ball with the red ball: 3 points.\n" +
                    "-c. if the red ball is touched in a non-valid shot giving “free-ball” to the opponent (see from 4001.3 to 4001.19): 2 points only the first cannon counts.\n" +
                    "3. If the shot is valid, the player is credited with the sum of the points for the pins and the red ball.\n" +
                    "4. See articles from 4001.3 to 4001.19 for the list of the fouls and corresponding penalty points.\n" +
                    "5. If the shot is valid but the cue ball knocks down one or more pins, the total number of points is credited to the opponent.\n" +
                 CR +
                    "Article 2003 – BEGINNING OF THE MATCH.\n" +
                    "The match begins as soon as the referee has placed the balls in order to execute the starting stroke.\n" +
                 CR +
                    "Article 2004 - CUSHION DRAW.\n" +
                    "1. The referee places the white and the yellow balls on the starting line, on both sides of the second lowest spot approximately 30 cm from each long cushion and the red ball on the second highest spot.\n" +
                    "He also places the pins at the centre of the billiard as indicated in the scheme G at the end of this document.\n" +
                    "As far as the cushion draw is concerned the referee places the yellow ball on the left side and the white ball on the right side.\n" +
                    "2. Once the balls and pins are placed the players draw the beginning at the top cushion. The two balls must be in motion before one of them reaches the top cushion.\n" +
                    "If this is not the case the draw will be repeated. The player who causes two times such a repetition loses the choice to begin.\n" +
                    "3. If the balls have touched each other on their way the player having sent his ball on the other side of the billiard will lose the draw.\n" +
                    "4. If the balls have touched each other on their way and if it is impossible to determine the faulty player or if the balls are at rest at the same distance from the bottom cushion the draw is repeated.\n" +
                    "5. If the ball of a player touches the red ball and/or one or several pins the faulty player will lose the draw.\n" +
                    "6. The player whose ball stopped nearest to the bottom cushion has the choice to start the match or to let the opponent start.\n" +
                 CR +
                    "Article 2005 – STARTING POSITION – CUE BALL.\n" +
                    "1. The player starting the match will have the white ball, the opponent will have the yellow ball The balls are placed by the referee as follow:\n" +

                    "-a. the white ball is freely placed in the lower part of the billiard.\n" +
                    "-b. the yellow ball is placed on the top spot near to the upper short cushion.\n" +
                    "-c. the red ball is placed on the spot in the centre of the upper part of the billiard.\n" +
                    "2. The sportsmen keep the same ball during the entire match.\n" +
                    "3. The player receives his ball from the referee and positions it anywhere he wants in the lower part of the billiard table using only the cue (without touching the ball with the cue tip).\n" +
                    "When the shot is executed the cue ball must be entirely in the lower part of the billiard.\n" +
                    "4. Once the player has positioned his ball, he must play in order to touch the object-ball.\n" +
                    "5. The player cannot score points in the first shot.\n" +
                    "If no foul is committed but pins are knocked down or a cannon occurred, the shot is considered valid,\n" +
                    "but the points are credited to the opponent without additional penalties and a \"free ball\".\n" +
                    "6. After the starting shot, it is the opponent turn to play with the other ball.\n" +
                    "7. For this first shot, the foot/feet on the floor must be located fully behind the billiard table inside the extended vertically outer edges of the long cushions.\n" +
                    "8. If the match is played in more than one set, the sportsmen alternate themselves to strike the initial shot regardless of the number of sets to be played.\n" +
                 CR +
                    "Article 2006 – BREAK DURING THE MATCH.\n" +

                    "1. In case of a match in a single set, no break is allowed.\n" +
                    "2. In case of a match with 3 sets, 5 minutes break can only be made at the end of the second set upon request of at least one of the sportsmen.\n" +
                    "3. In case of a match with 5 sets, 5 minutes break can only be made at the end of the second and/or fourth set upon request of at least one of the sportsmen.\n" +
                    "4. In case of a match with 7 sets, 5 minutes break can only be made at the end of the third and/or sixth set upon request of at least one of the sportsmen.\n" +
                    "5. After the break the referee can possibly be changed.\n" +
                 CR +
                    "Article 2007 – QUIT DURING THE MATCH.\n" +
                    "1. A player who quits his place during the match without being authorized by the referee loses the match by doing so.\n" +
                    "The case of force majeure occurring during the championship will have to be assessed by the official delegate of the UMB or by his substitute.\n" +
                    "2. Each player who refuses to continue the match after the referee's demand will be excluded from the championship.\n" +
                 CR +
                    "Article 2008 – END OF THE MATCH – MATCH AND SET POINTS.\n" +
                    "1. A match can be played in one or more sets. A set is won by the sportsman who first reaches at least the number of points required (distance of the set).\n" +
                    "The match is won by the sportsman who first wins the required number of sets.\n" +
                    "2. A match which has started must be played until there is a winner.\n" +
                    "3. If the match is at “best of three sets”, the match and set points are allocated as follows:\n" +
                    "-a. 2 to 0 = winner 1 match point and 3 set points, loser 0 match point and 0 set points.\n" +
                    "-b. 2 to 1 = winner 1 match point and 2 set points, loser 0 match point and 1 set points.\n" +
                    "4. If the match is at “best of five sets”, the match and set points are allocated as follows:\n" +
                    "-a. 3 to 0 = winner 1 match point and 5 set points, loser 0 match point and 0 set points.\n" +
                    "-b. 3 to 1 = winner 1 match point and 4 set points, loser 0 match point and 1 set points.\n" +
                    "-c. 3 to 2 = winner 1 match point and 3 set points, loser 0 match point and 2 set points.\n" +
                 CR +
                    "CHAPTER 3 – SPECIAL CASES.\n" +                                CR +
                    "Article 3001 – BALLS IN CONTACT.\n" +
                    "1. When the cue ball is in contact with a cushion the sportsman cannot play directly into this cushion.\n" +
                    "2. When the cue ball is in contact with the red ball the player can hit directly the object ball without moving the red ball.\n" +
                    "It will not be a foul if the red ball moves only because it loses the hold of the cue-ball.\n" +

                    "3. When the cue ball is in contact with the object ball the sportsman can (see diagram below): a1) play the object ball thin laterally without scoring points.\n" +
                    "If points are scored, they will be credited to the opponents without additional penalties and without a free ball.\n" +
                    "a2) play cushion-first or a massé shot without first touching the object ball in contact with the cue ball.\n" +
                    "It will not be a foul if the object ball moves only because it loses the hold of the cueball.\n" +
                    "4. If it is impossible to execute a shot without incurring in a foul, the sportsman can choose whether he wants to simply touch the cue-ball or do the shot to achieve the best possible defensive position.\n" +
                 CR +
                    "Article 3002 – BALLS BOUNDING OUT OF THE BILLIARD.\n" +
                    "1. A ball is considered out of the billiard as soon as it falls outside of the billiard or hits the cloth on the upper part of a cushion or hits the billiard frame.\n" +
                    "2. Sending one or more balls out of the billiard is a foul.\n" +
                    "3. The balls that went off are then placed by the referee for a “free ball” shot as follows:\n" +
                    "-a. If the ball that went out belongs to the player who did the faulty shot, the referee places it on the spot near the short cushion in the opposite side of the billiard from the location of the opponent’s ball.\n" +
                    "If this spot is even partially occupied the ball is placed on the corresponding spot on the other side.\n" +
                    "-b. If the ball that went out belongs to the opponent, the referee places it for a “free ball” shot in the side of the billiard opposite to the location of the ball of the faulty player.\n" +
                    "-c. If the red ball went out, the referee places it on the initial starting position on the second highest spot.\n" +
                    "If this spot is even partially occupied or hidden the ball is placed on the corresponding spot on the other side.\n" +
                    "After that, the referee places the opponent’s ball for a \"free ball\" shot in the side of the billiard opposite to the location of the faulty sportsman’s ball.\n" +
                    "-d. To execute the next shot the player at play can take advantage of the article 3004.5 concerning \"free ball\".\n" +
                 CR +
                    "Article 3003 – PINS KNOCKED DOWN.\n" +
                    "1. A pin is considered knocked down as soon as its base has completely lost the contact with the cloth.\n" +
                    "2. If a knocked down pin is going back to a standing position without human intervention, is still considered knocked down and the corresponding points are credited.\n" +
                    "3. A pin knocked down by another pin is also considered knocked down.\n" +

                    "When a ball pushes a pin already knocked down and this pin knocks down other pins, the total amount of points is credited to:\n" +
                    "-a. The player if the ball responsible for this was the object ball or the red ball.\n" +
                    "-b. The opponent if the ball responsible for this was the cue ball. There will not be additional penalty points nor a free ball.\n" +
                    "4. If a pin is shifted but remains standing, it will be considered knocked down only if it has been dragged completely outside of its original position. In any case, at the end of shot:\n" +
                    "-a. If its original spot is free, the referee puts the pin back before the next shot is played.\n" +
                    "-b. If the original spot is occupied, even partially, by a ball the referee takes the pin out of the table for the next shot and he will put it back when the spot will be free.\n" +
                    "-c. If a pin is only partially dragged outside of its original position it is not considered knocked down. The referee will put it back before the next shot if its spot is free.\n" +
                    "5. If a pin leaning against the cue-ball falls during the shot, it will be considered knocked down.\n" +
                    "The shot will not be valid, and the opponent will be credited with all the points scored plus 2 penalty points and a free ball.\n" +
                    "6. If a pin leaning against a ball other than the cue-ball falls when the holding ball moves, it is always considered knocked down.\n" +
                    "7. If a pin falls on its own or anyway for a reason not related with the game, the referee will place it back on its position even during the execution of the shot if this is possible.\n" +
                    "If this is not possible all the points that can be linked to this pin will not be counted.\n" +
                    "8. If the position of one or several pins is entirely or partially occupied by a ball, the referee will remove the affected pins and the shot will be executed with the remaining pins.\n" +
                    "The pins removed will not count and they will be placed back as soon as their spot is free before the execution of the next shot.\n" +
                 CR +
                    "Article 3004 – FREE BALL.\n" +
                    "1. When at least one of the fouls listed in the article 4001.2 is committed the opponent will execute a \"free ball\" shot with his own ball.\n" +
                    "2. After a faulty shot the referee takes in his hand the ball of the sportsman who must play next and places it in the side of the billiard opposite to the location of the faulty sportsman’s ball. The ball of the faulty sportsman remains in its current position.\n" +

                    "3. The sportsman at play positions his ball anywhere within his side of the table using only the cue (without touching the ball with the cue tip) making sure the ball is not even partially on the other side of the billiard when the shot is executed.\n" +
                    "4. If the ball of the faulty sportsman is exactly positioned across the central line of the billiard, the referee put it on the spot used to begin a set.\n" +
                    "5. The sportsman having a \"free ball\" shot is entitled to ask the referee to place the object ball on the spot used to begin a set.\n" +
                    "If this spot is occupied by the red ball the object ball will be placed on the corresponding spot on the other side.\n" +
                    "6. It is a foul if the sportsman having a \"free ball\" shot touches the cue-ball before the referee has placed it. The opponent is therefore credited with 2 penalty points plus a \"free ball\" shot. \n" +
                 CR +
                    "Article 3005 – FOOT ZONE.\n" +
                    "For the starting shot and any \"free ball\" shot, the foot/feet on the floor must be located fully behind the billiard table inside the extended vertically outer edges of the long cushions.\n" +
                 CR +
                    "Article 3006 – INDICATION OF THE BALL.\n" +
                    "1. The referee cannot, even if explicitly asked, tell the player which one is his ball.\n" +
                    "The scoreboard must clearly indicate at any time which sportsman is playing with the white or the other ball.\n" +
                    "2. Similarly, the opponent cannot warn the active player that he is going to hit the wrong ball.\n" +
                    "In case he does, the active player will be credited with 2 penalty points and a “free ball” shot.\n" +
                 CR +
                    "Article 3007- PLACE OF THE SPORTSMAN.\n" +
                    "The sportsman who is not at play must stand or sit in a place without disturbing the opponent with gestures or noises.\n" +
                 CR +
                    "Article 3008- MARKS ON THE BILLIARD.\n" +
                    "It is forbidden to draw visible marking points on the playing surface, on the cushion or on the frame.\n" +
                 CR +
                    "Article 3009 – TIME LIMITATION FOR THE EXECUTION OF A STROKE.\n" +
                    "1. If a timer is used, each sportsman must execute the shot within 40 seconds.\n" +
                    "The timer starts when the referee has put back the pins and/or the balls on their spots or when the balls stand still after the previous shot.\n" +
                    "In case the sportsman does not execute the shot within 40 seconds, 2 penalty points are credited to the opponent and the sportsman gets an additional 20 seconds.\n" +
                    "If the sportsman still hasn’t executed the shot after the extra 20 seconds, he is not allowed to play, and the opponent is credited with 2 additional penalty points and a “free ball” shot.\n" +
                    "2. Given that timers are not available for all competitions, the time limit for the execution of the shot is not enforced for the time being.\n" +
                    "Nonetheless, if a sportsman is often too slow, to ensure a reasonable duration for the match, the referee can invite the sportsman to be quicker.\n" +
                    "The referee gives then 15 extra seconds and in case that the sportsman has not yet played when this period is expired, 2 penalty points and a \"free ball\" is credited to the opponent (announcement “Not played”).\n" +

                 CR +
                    "CHAPTER 4 - FOULS.\n" +                                        CR +
                    "Article 4001 – FOULS.\n" +
                    "1. If the player commits more than one foul (see points 3 to 19 below), only 2 penalty points are added to the points scored (cannon with red ball and/or pins knocked down) and the sum is credited to the opponent.\n" +
                    "2. If the shot is valid (see article 2001.4) but the cue ball knocks down pins, all the points scored (pins and cannon) will be credited to the opponent without any additional penalty points nor a “free ball” shot for the opponent. Announced as “Pins”.\n" +
                    "When the fouls listed below are committed (one or several), 2 penalty points plus all the points scored will be credited to the opponent who will also benefit from a “free ball” shot.\n" +
                    "The announce of the referee are indicated in bold at the beginning of each foul.\n" +
                    "3. Wrong ball: the sportsman strikes the wrong ball.\n" +
                    "4. Red ball: the cue ball hits the red ball before possibly hitting the object ball.\n" +
                    "As indicated above, the value of the red ball in this case will always be 2 points (corresponding to the minimum value of a pin).\n" +
                    "2 points for the red ball are also counted in the cases 12 & 17 below if the ball being moved or touched is the red ball and the shot has been executed.\n" +

                    "5. Pins: the cue ball touches a pin before having hit the object ball and the pin eventually falls.\n" +
                    "If the pin is only touched but does not fall, the shot is valid.\n" +
                    "6. Object-ball: the cue ball does not touch or incorrectly touches the object-ball.\n" +
                    "7. Ball outside: one or several balls bounce out of the table during the execution of the shot. 2 penalty points are counted regardless of the number of balls bouncing out.\n" +
                    "8. Ball in motion: the sportsman executes the shot when there is a ball still moving/spinning.\n" +
                    "9. Leather tip: the sportsman strikes the ball with a part of the stick other than the cue tip.\n" +
                    "10. Touched: the sportsman touches the cue ball with the cue tip more than once during the execution of the shot.\n" +
                    "11. Touched: If the player touches or moves a ball or a pin in order to remove a strange object attached to them instead of asking the referee to do it.\n" +
                    "12. Touched: If the player moves a ball or a pin by means of a direct or indirect contact without the shifting being the direct consequence of the execution of the stroke.\n" +
                    "13. Ball in contact: the sportsman, when the cue ball is in contact with a ball or a cushion, plays directly toward the ball or the cushion. See article 3001 for the details and exceptions.\n" +
                    "14. Foot: the sportsman does not touch the floor with at least one foot when he delivers the shot or if during the execution of the starting shot or a \"free ball\" shot, he has a foot on the ground trespassing the defined area.\n" +
                    "15. Touched: the sportsman, before executing the starting shot or a \"free ball\" shot, moves the cue ball with something else than his cue stick or he touches the cue ball before the referee has placed it or has allowed him to take it.\n" +
                    "16. Jump of the ball: the cue ball jumps above the pins and/or the red ball before having touched the object ball.\n" +
                    "Remark: it is a valid shot if the cue ball rolls through the pins without knocking them down.\n" +
                    "17. Touched: before, during or after the execution of the shot, the sportsman touches or moves a ball or a pin with the hand, a part of his body or any another item.\n" +
                    "18. Pushed through: in the execution of the shot the leather tip touches several times the cueball set in motion or it is still in contact when the cue-ball ball touches the object ball or the cushion.\n" +
                    "19. Not played: the referee applies the article 3009.2\n" +
                 CR +
                    "Article 4002 – FOUL NOT ASCRIBED TO A SPORTSMAN.\n" +
                    "Each foul caused by accidental events or a third person, including the referee, resulting in the shift of a ball or a pin is not ascribed to the sportsman.\n" +
                    "In this case the balls and/or the pins are put back as precisely as possible by the referee.\n" +
                    "If resuming the previous position is impossible the referee may decide to setup the table in the initial position of the starting shot.\n" +
                 CR +
                    "Article 4003 – UNSPORTING BEHAVIOUR.\n" +
                    "If a sportsman “intentionally” touches or deviates the cue ball to avoid knocking down pins, he immediately loses the current set.\n" +
                 CR +
                    "Article 4004 – UNDETECTED FOUL.\n" +
                    "If a player hits the wrong ball without the foul being noticed by the referee and the opponent does the same misled by the previous shot, the points scored are normally counted until the mistake is detected.\n" +
                    "At this moment the referee exchanges the location of the balls on the billiard table without giving penalty points to either of the sportsmen.\n" +
                 CR +
                    "Article 4005 – MATCH DOUBLE.\n" +
                    "1. Each team is free to designate which player will play the cushion draw. The same player must also start the match.\n" +
                    "No change within the team is allowed between cushion draw and first stroke of the match.\n" +
                    "2. During the match the active player of a team is replaced by his teammate in the following cases:\n" +
                    "-a. The opponent realizes valid points.\n" +
                    "-b. The active player loses points (two or more points of pins and / or red ball).\n" +
                    "-c. The active player gives a “free ball” to the opponent (2 penalty points).\n" +
                    "3. The change of player who has made the foul does not imply a change in the opposing pair.\n" +
                    "4. Given that the player starting the game is not allowed to score points, he will not be replaced by his teammate if the opponent scores valid points in his first shot.\n" +
                    "He will however be replaced if he commits a foul or if he scores points (credited to the opponent).\n" +
                    "5. The teammate can give advices to the active player for the shot. He cannot, however, replace him at the table with or without the cue stick to help find the best shot option.\n" +
                    "The advice must be strictly theoretical.\n" +
                    "6. As soon as the active player positioned himself to deliver the shot, the partner can no longer intervene.\n" +
                    "7. If a team fails to comply with the points 5 and 6 above, the referee gives them a warning.\n" +
                    "In case the team keeps acting in this faulty manner, the referee can ask the tournament director who can decide to disqualify the team.\n" +
                    "8. Playing with the wrong ball or with the wrong player is a foul.\n" +
                    "The opponent team will be credited with 2 penalty points plus all the points scored and will benefit from a \"free ball\" shot.\n" +
                    "9. The players cannot ask the referee which one of them has to play the next shot.\n" +
                 CR +
                    "CHAPTER 5 - FINAL CLAUSES.\n" +                                CR +
                    "Article 5001 - Infringements.\n" +
                    "Any infringement of the present rules will be treated according to the statutory regulations relating to disciplinary proceedings.\n" +
                 CR +
                    "Article 5002 - Enforcement and annulment.\n" +
                    "1. The present regulation is established by the UMB Board, according to the proposals of the UMB commission for the development of the 5-Pins-billiard and on the basis of the statutory regulations taking effect.\n" +
                    "It is applicable since 01/09/2021 and it annuls all previous and contrary regulations.\n" +
                    "2. The affiliated federations, the recognized confederations, the associated members, as well as the contractual partner of the UMB are committed to respect them and cause them to be respected.\n" +

                CR +
                    "=============================================================================\n" +
                CR +
                    "Règles mondiales du Jeu de 5 Quilles - umb-carom.org - 11.01.2021\n" +
                CR +
                    "CHAPITRE 1 - EQUIPEMENTS.\n" +                                 CR +
                    "Article 1001 - Billard, bandes, tapis.\n" +
                    "1. Le billard est une table avec une surface rectangulaire, complètement lisse et horizontale correspondant au billard utilisé pour le billard carambole.\n" +

                    "2. Le billard est en ardoise ou en tout autre matériau agréé UMB d'une épaisseur minimale de 45 mm.\n" +

                    "3. La démarcation de la surface de jeu est créée en installant des bandes en caoutchouc de 37mm de hauteur au point le plus en avant de la bande.\n" +
                    "Une tolérance de plus ou moins 1 mm est admise. Aucun trou n'est autorisé sur les bandes.\n" +
                    "4. La dimension de la surface de jeu est de 2,84 m x 1,42 m. Une tolérance de ± 5 mm est admise.\n" +
                    "5. Les bandes en caoutchouc sont fixées sur toute la longueur d'un cadre extérieur de 12,5 cm de largeur dont la surface est entièrement lisse et de couleur homogène.\n" +
                    "Elles doivent être reconnues et autorisées par l'UMB.\n" +
                    "6. La surface qui encadre les bandes comportera des marques indélébiles fixées à distance régulière correspondant à 1/8 de la longueur de la surface de jeu.\n" +
                    "Ni la marque du fabricant ni aucune autre indication ne seront autorisées sur la surface de ce cadre.\n" +
                    "Deux \"mouches\" supplémentaires sont autorisées dans chacun des quatre coins du billard.\n" +

                    "7. Le tissu qui recouvre le billard doit être neuf au début du tournoi et doit avoir la qualité et la couleur acceptées par l'UMB.\n" +
                    "Il doit être tendu au maximum, sans pli ni obstacle, sur l'ardoise et les bandes.\n" +
                    "Les détails requis sont publiés par le comité à la fin du chapitre I des règles de l'organisation mondiale. Le tissu doit recouvrir l'ardoise et les bandes.\n" +

                    "8. La hauteur du billard mesurée du sol à la surface qui encadre le billard doit être comprise entre 75 et 80 cm.\n" +

                    "9. Les billards destinés à un tournoi officiel seront équipés d'un chauffage électrique éliminant toute humidité de l'ardoise et de la toile.\n" +
                    "Ce chauffage avec thermostat sera allumé dès la mise en place du billard et pendant toute la compétition afin d'assurer le meilleur roulement possible.\n" +

                 CR +
                    "Article 1002 - Billes, quilles, craies.\n" +
                    "1. Les trois billes doivent être d'un matériau et de couleurs approuvés par l'UMB. Les billes sont rigoureusement rondes et leur diamètre doit être compris entre 61 et 61,5 mm.\n" +
                    "Le poids d'une bille doit être compris entre 205 et 220 grammes. La différence entre la bille la plus lourde et la plus légère ne doit pas dépasser deux grammes.\n" +
                    "Les billes des championnats et des tournois officiels doivent provenir d'un fournisseur agréé.\n" +

                    "2. Les cinq quilles doivent être constituées d'un matériau et d'une couleur approuvés par l'UMB. Quatre d'entre elles d'une couleur et celle placée au centre d'une autre.\n" +
                    "Chaque quille doit être ronde et avoir une hauteur de 25 mm.\n" +
                    "Le diamètre de la tête et de la base doit être de 7 mm, le diamètre de la plus grande partie doit être de 10 mm.\n" +
                    "3. La craie ne doit pas trop salir la surface du jeu.\n" +
                 CR +
                    "Article 1003 - Marquage des spots et lignes de position.\n" +
                    "1. Les emplacements qui doivent être occupés par les billes et les quilles soit au début soit pendant le match comme spécifié par les règles sont nommés \"spots\".\n" +
                    "2. Les positions de ces taches seront aussi finement marquées que possible au crayon ou à l'encre.\n" +
                    "3. Les positions des spots et des lignes de positions sont indiquées dans le schéma annexe G.\n" +
                 CR +
                    "Article 1004 - Queue de billard, râteau.\n" +
                    "1. Les billes sont mises en mouvement au moyen d'un équipement en bois ou en tout autre matériau appelé \"queue de billard\".\n" +
                    "La queue de billard peut être constituée d'une seule pièce ou être divisée en plusieurs parties. La queue doit être munie d'un anneau à l'une de ses extrémités appelé \"procédé\".\n" +
                    "Le joueur n'est autorisé à utiliser le \"procédé\" que pour toucher la bille.\n" +
                    "Il peut utiliser une ou plusieurs queues de son choix et il en détermine librement la longueur, le poids et le diamètre.\n" +
                    "2. Le joueur a le droit d'utiliser un \"râteau\", un bâton avec une crosse au bout en bois ou tout autre matériau déterminé à remplacer la main dans certaines positions du corps difficiles à prendre.\n" +
                    "Article 1005 – Eclairage.\n" +
                    "1. La lumière projetée sur le billard ne peut être inférieure à 520 lux sur toute la surface, l'instrument de mesure doit être posé sur le tapis pour la mesurer.\n" +
                    "2. La lumière ne doit pas non plus être trop forte afin de ne pas aveugler les joueurs (l'aveuglement commence à 5 000 lux concernant la vue directe).\n" +
                    "3. La distance entre la source de lumière et la surface du jeu doit être d'au moins 1 mètre.\n" +
                    "4. La salle ne doit pas être en pleine nuit, mais elle devra être éclairée d'au moins 50 lux.\n" +
                 CR +
                    "CHAPITRE 2 - BUT DU JEU - LE MATCH.\n" +                       CR +
                    "Article 2001 – BUT DU JEU.\n" +
                    "1. Le but du jeu est de gagner le nombre défini de sets. Pour gagner un set, un sportif doit marquer au moins le nombre de points requis.\n" +
                    "Les points au-delà du montant requis ne sont pas pris en compte.\n" +
                    "2. La distance requise pour gagner un match peut être soit un seul set, soit plusieurs sets (nombre impair).\n" +
                    "3. Les sportifs jouent les uns après les autres, un coup chacun.\n" +
                    "4. Un tir est valide si la bille du joueur est correctement poussée avec la queue et touche la bille de l'adversaire, directement ou après une ou plusieurs bandes, sans avoir d'abord touché la bille rouge ou renversé des quilles.\n" +
                    "5. Dans le cas où le tir est valable, le sportif marque des points uniquement si:\n" +
                    "a. la bille de l'adversaire renverse une ou plusieurs quilles.\n" +
                    "b. la bille de l'adversaire touche la bille rouge.\n" +
                    "c. la bille du joueur touche la bille rouge après avoir touché la bille de l'adversaire.\n" +
                    "d. la bille rouge renverse une ou plusieurs quilles après b) ou c).\n" +
                    "6. Si le tir est valide mais que la bille du joueur fait tomber une ou plusieurs quilles, l'adversaire est crédité du nombre total de points marqués.\n" +
                    "7. Si le coup n'est pas valide (cas énumérés à l'article 4001), l'adversaire est crédité de tous les points marqués plus 2 points de pénalité pour la ou les fautes et une \"bille libre\". \n" +
                 CR +
                    "Article 2002 – ATTRIBUTION DES POINTS.\n" +
                    "1. Quilles:\n" +
                    "-a. Quille extérieure: 2 points.\n" +
                    "-b. Quille centrale: 4 points.\n" +
                    "-c. si la quille centrale est la seule renversée (quel que soit le nombre de quilles actuellement sur la table): 10 points.\n" +
                    "2. Bille rouge:\n" +
                    "-a. contact de la bille du joueur avec la bille rouge: 4 points.\n" +
                    "-b. contact de la bille de l'adversaire avec la bille rouge: 3 points.\n" +
                    "-c. si la bille rouge est touchée dans un coup non valable donnant \"bille libre\" à l'adversaire (voir de 4001.3 à 4001.19): 2 points seul le premier carambolage compte.\n" +
                    "3. Si le tir est valide, le joueur est crédité de la somme des points pour les quilles et la bille rouge.\n" +
                    "4. Voir les articles de 4001.3 à 4001.19 pour la liste des fautes et points de pénalité correspondants.\n" +
                    "5. Si le tir est valide mais que la bille du joueur fait tomber une ou plusieurs quilles, le nombre total de points est crédité à l'adversaire.\n" +
                 CR +
                    "Article 2003 – DEBUT DU MATCH.\n" +
                    "Le match commence dès que l'arbitre a placé les billes afin d'exécuter le coup de départ.\n" +
                 CR +
                    "Article 2004 - TIRAGE A LA BANDE.\n" +
                    "1. L'arbitre place les billes blanche et jaune sur la ligne de départ, de part et d'autre du deuxième point le plus bas à environ 30 cm de chaque longue bande et la bille rouge sur le deuxième point le plus haut.\n" +
                    "Il place également les quilles au centre du billard comme indiqué dans le schéma G à la fin de ce document.\n" +
                    "En ce qui concerne le tirage au sort de la bande, l'arbitre place la bille jaune sur le côté gauche et la bille blanche sur le côté droit.\n" +
                    "2. Une fois les billes et les quilles placées, les joueurs tirent en direction de la bande supérieure. Les deux billes doivent être en mouvement avant que l'une d'elles n'atteigne la bande supérieure.\n" +
                    "Si ce n'est pas le cas, le tirage au sort sera répété. Le joueur qui provoque deux fois une telle répétition perd le choix de commencer.\n" +
                    "3. Si les billes se sont touchées sur leur chemin, le joueur ayant envoyé sa bille de l'autre côté du billard perdra le tirage.\n" +
                    "4. Si les billes se sont touchées sur leur chemin et s'il est impossible de déterminer le joueur fautif ou si les billes sont au repos à la même distance de la bande inférieure, le tirage est recommencé.\n" +
                    "5. Si la bille d'un joueur touche la bille rouge et/ou une ou plusieurs quilles, le joueur fautif perdra le tirage.\n" +
                    "6. Le joueur dont la bille s'est arrêtée le plus près de la bande inférieure a le choix de commencer le match ou de laisser l'adversaire commencer.\n" +
                 CR +
                    "Article 2005 – POSITION DE DÉPART – BILLE DU JOUEUR.\n" +
                    "1. Le joueur qui commence le match aura la bille blanche, l'adversaire aura la bille jaune. Les billes sont placées par l'arbitre comme suit:\n" +
                    "-a. la bille blanche est librement placée dans la partie inférieure du billard.\n" +
                    "-b. la bille jaune est placée sur la première place près de la petite bande supérieure.\n" +
                    "-c. la bille rouge est placée sur place au centre de la partie supérieure du billard.\n" +
                    "2. Les sportifs gardent la même bille pendant tout le match.\n" +
                    "3. Le joueur reçoit sa bille de l'arbitre et la positionne où il veut dans la partie inférieure de la table de billard en utilisant uniquement la queue (sans toucher la bille avec le procédé de la queue).\n" +
                    "Lorsque le coup est exécuté, la bille blanche doit être entièrement dans la partie inférieure du billard.\n" +
                    "4. Une fois que le joueur a positionné sa bille, il doit jouer pour toucher la bille de l'adversaire.\n" +
                    "5. Le joueur ne peut pas marquer de points au premier coup.\n" +
                    "Si aucune faute n'est commise mais que des quilles sont renversées ou qu'un coup de carambole ou de casin s'est produit, le tir est considéré comme valide,\n" +
                    "mais les points sont crédités à l'adversaire sans pénalités supplémentaires et une \"bille libre\".\n" +
                    "6. Après le coup de départ, c'est au tour de l'adversaire de jouer avec l'autre bille.\n" +
                    "7. Pour ce premier coup, le(s) pied(s) au sol doivent être situés entièrement derrière la table de billard à l'intérieur des bords extérieurs prolongés verticalement des grandes bandes.\n" +
                    "8. Si le match se joue en plusieurs sets, les sportifs s'alternent pour frapper le premier coup quel que soit le nombre de sets à jouer.\n" +
                 CR +
                    "Article 2006 – PAUSE PENDANT LE MATCH.\n" +

                    "1. En cas de match en un seul set, aucune pause n'est autorisée.\n" +
                    "2. Dans le cas d'un match en 3 sets, une pause de 5 minutes ne peut être faite qu'à la fin du deuxième set à la demande d'au moins un des sportifs.\n" +
                    "3. Dans le cas d'un match à 5 sets, une pause de 5 minutes ne peut être faite qu'à la fin du deuxième et/ou du quatrième set à la demande d'au moins un des sportifs.\n" +
                    "4. Dans le cas d'un match à 7 sets, une pause de 5 minutes ne peut être faite qu'à la fin du troisième et/ou du sixième set à la demande d'au moins un des sportifs.\n" +
                    "5. Après la pause, l'arbitre peut éventuellement être changé.\n" +
                 CR +
                    "Article 2007 – ARRÊTER PENDANT LE MATCH.\n" +
                    "1. Un joueur qui quitte sa place pendant le match sans y être autorisé par l'arbitre perd le match en le faisant.\n" +
                    "Le cas de force majeure survenant pendant le championnat devra être apprécié par le délégué officiel de l'UMB ou par son suppléant.\n" +
                    "2. Chaque joueur qui refuse de continuer le match après la demande de l'arbitre sera exclu du championnat.\n" +
                 CR +
                    "Article 2008 – FIN DE MATCH – POINTS DE MATCH ET DE SET.\n" +
                    "1. Un match peut se jouer en un ou plusieurs sets. Un set est gagné par le sportif qui atteint le premier au moins le nombre de points requis (distance du set).\n" +
                    "Le match est remporté par le sportif qui remporte le nombre de sets requis en premier.\n" +
                    "2. Un match qui a commencé doit être joué jusqu'à ce qu'il y ait un vainqueur.\n" +
                    "3. Si le match est au \"meilleur des trois sets\", les points du match et du set sont attribués comme suit:\n" +
                    "-a. 2 à 0 = vainqueur 1 point de match et 3 points de set, perdant 0 point de match et 0 point de set.\n" +
                    "-b. 2 à 1 = vainqueur 1 point de match et 2 points de set, perdant 0 point de match et 1 point de set.\n" +
                    "4. Si le match est au \"meilleur des cinq sets\", les points du match et du set sont attribués comme suit:\n" +
                    "-a. 3 à 0 = vainqueur 1 point de match et 5 points de set, perdant 0 point de match et 0 point de set.\n" +
                    "-b. 3 à 1 = vainqueur 1 point de match et 4 points de set, perdant 0 point de match et 1 point de set.\n" +
                    "-c. 3 à 2 = vainqueur 1 point de match et 3 points de set, perdant 0 point de match et 2 points de set.\n" +
                 CR +
                    "CHAPITRE 3 – CAS PARTICULIERS.\n" +                            CR +
                    "Article 3001 – BILLES EN CONTACT.\n" +
                    "1. Lorsque la bille du joueur est en contact avec une bande, le sportif ne peut pas jouer directement dans cette bande.\n" +
                    "2. Lorsque la bille du joueur est en contact avec la bille rouge, le joueur peut frapper directement la bille de l'adversaire sans déplacer la bille rouge.\n" +
                    "Ce ne sera pas une faute si la bille rouge bouge uniquement parce qu'elle perd l'appui de la bille du joueur.\n" +

                    "3. Lorsque la bille du joueur est en contact avec la bille de l'adversaire, le sportif peut (voir schéma ci-dessous): .\n" +
                    "a1) jouer la bille de l'adversaire fine latéralement sans marquer de points.\n" +
                    "Si des points sont marqués, ils seront crédités à l'adversaire sans pénalités supplémentaires et sans bille libre.\n" +
                    "a2) jouer la bande en premier ou un coup massé sans toucher d'abord la bille de l'adversaire en contact avec la bille du joueur.\n" +
                    "Ce ne sera pas une faute si la bille de l'adversaire bouge uniquement parce qu'elle perd l'appui de la bille du joueur.\n" +
                    "4. S'il est impossible d'exécuter un tir sans encourir de faute, le sportif peut choisir s'il veut simplement toucher la bille blanche ou effectuer le tir pour atteindre la meilleure position défensive possible.\n" +
                 CR +
                    "Article 3002 – BILLES SORTANT DU BILLARD.\n" +
                    "1. Une bille est considérée comme hors du billard dès qu'elle tombe à l'extérieur du billard ou heurte le tapis de la partie supérieure d'une bande ou touche le cadre du billard.\n" +
                    "2. Envoyer une ou plusieurs billes hors du billard est une faute.\n" +
                    "3. Les billes sorties sont ensuite placées par l'arbitre pour un tir \"bille libre\" comme suit:\n" +
                    "-a. Si la bille qui est sortie appartient au joueur qui a fait le coup fautif, l'arbitre la place sur place près de la petite bande du côté opposé du billard à l'emplacement de la bille de l'adversaire.\n" +
                    "Si cet emplacement est même partiellement occupé, la bille est placée à l'emplacement correspondant de l'autre côté.\n" +
                    "-b. Si la bille qui est sortie appartient à l'adversaire, l'arbitre la place pour un tir \"bille libre\" tirée du côté du billard opposé à l'emplacement de la bille du joueur fautif.\n" +
                    "-c. Si la bille rouge est sortie, l'arbitre la place sur la position de départ initiale au deuxième point le plus haut.\n" +
                    "Si cet emplacement est même partiellement occupé ou caché, la bille est placée à l'emplacement correspondant de l'autre côté.\n" +
                    "Après cela, l'arbitre place la bille de l'adversaire pour un tir \"bille libre\" dans le côté du billard opposé à l'emplacement de la bille du sportif fautif.\n" +
                    "-d. Pour exécuter le coup suivant, le joueur en jeu peut se prévaloir de l'article 3004.5 concernant le tir \"bille libre\".\n" +
                 CR +
                    "Article 3003 – QUILLES RENVERSÉES.\n" +
                    "1. Une quille est considérée comme renversée dès que sa base a complètement perdu le contact avec le tapis.\n" +
                    "2. Si une quille renversée revient en position debout sans intervention humaine, est toujours considérée comme renversée et les points correspondants sont crédités.\n" +
                    "3. Une quille renversée par une autre quille est également considérée comme renversée.\n" +

                    "Lorsqu'une bille pousse une quille déjà renversée et que cette quille renverse d'autres quilles, le nombre total de points est crédité à:\n" +
                    "-a. Le joueur si la bille responsable de cela était la bille de l'adversaire ou la bille rouge.\n" +
                    "-b. L'adversaire si la bille responsable était la bille du joueur. Il n'y aura pas de points de pénalité supplémentaires ni de tir bille libre.\n" +
                    "4. Si une quille est décalée mais reste debout, elle ne sera considérée comme renversée que si elle a été tirée complètement hors de sa position d'origine.\n" +
                    "Dans tous les cas, à la fin du tir:\n" +
                    "-a. Si son emplacement d'origine est libre, l'arbitre remet la quille avant que le coup suivant ne soit joué.\n" +
                    "-b. Si l'emplacement d'origine est occupé, même partiellement, par une bille, l'arbitre retire la quille de la table pour le coup suivant et il la remettra lorsque l'emplacement sera libre.\n" +
                    "-c. Si une quille n'est que partiellement tirée hors de sa position d'origine, elle n'est pas considérée comme renversée. L'arbitre la remettra en place avant le prochain tir si son emplacement est libre.\n" +
                    "5. Si une quille appuyée contre la bille du joueur tombe pendant le tir, elle sera considérée comme renversée.\n" +
                    "Le tir ne sera pas valable et l'adversaire sera crédité de tous les points marqués plus 2 points de pénalité et un tir bille libre.\n" +
                    "6. Si une quille appuyée contre une bille autre que la bille du joueur tombe lorsque la bille qui la tient se déplace, elle est toujours considérée comme renversée.\n" +
                    "7. Si une quille tombe d'elle-même ou de toute façon pour une raison non liée au jeu, l'arbitre la remettra à sa place même pendant l'exécution du tir si cela est possible.\n" +
                    "Si cela n'est pas possible, tous les points pouvant être liés à cette quille ne seront pas comptabilisés.\n" +
                    "8. Si la position d'une ou plusieurs quilles est entièrement ou partiellement occupée par une bille, l'arbitre retirera les quilles concernées et le tir sera exécuté avec les quilles restantes.\n" +
                    "Les quilles retirées ne compteront pas et elles seront remises en place dès que leur place sera libre avant l'exécution du prochain coup.\n" +
                 CR +
                    "Article 3004 – TIR BILLE LIBRE.\n" +
                    "1. Lorsqu'au moins une des fautes énumérées à l'article 4001.2 est commise, l'adversaire exécutera un tir \"bille libre\" tiré avec sa propre bille.\n" +
                    "2. Après un coup fautif, l'arbitre prend en main la bille du sportif qui doit jouer ensuite et la place dans le côté du billard opposé à l'emplacement de la bille du sportif fautif.\n" +
                    "La bille du sportif fautif reste dans sa position actuelle.\n" +

                    "3. Le sportif en jeu positionne sa bille n'importe où de son côté de la table en utilisant uniquement la queue (sans toucher la bille avec le procédé de la queue) en s'assurant que la bille n'est même pas partiellement de l'autre côté du billard lorsque le coup est exécuté.\n" +
                    "4. Si la bille du sportif fautif est exactement positionnée en travers de la ligne médiane du billard, l'arbitre la place à l'endroit utilisé pour commencer un set.\n" +
                    "5. Le sportif ayant un tir \"bille libre\" est en droit de demander à l'arbitre de placer la bille de l'adversaire à l'emplacement utilisé pour commencer un set.\n" +
                    "Si cet emplacement est occupé par la bille rouge, la bille de l'adversaire sera placée à l'emplacement correspondant de l'autre côté.\n" +

                    "6. C'est une faute si le sportif ayant un tir \"bille libre\" touche sa bille avant que l'arbitre ne l'ait placée. L'adversaire est donc crédité de 2 points de pénalité plus un tir \"bille libre\". \n" +
                 CR +
                    "Article 3005 – ZONE DES PIEDS.\n" +
                    "Pour le coup de départ et tout coup de tir \"bille libre\", le ou les pieds au sol doivent être situés entièrement derrière la table de billard à l'intérieur des bords extérieurs étendus verticalement des grandes bandes.\n" +
                 CR +
                    "Article 3006 - INDICATION DE LA BILLE.\n" +
                    "1. L'arbitre ne peut pas, même si cela lui est explicitement demandé, dire au joueur quelle est sa bille.\n" +
                    "Le tableau d'affichage doit clairement indiquer à tout moment quel sportif joue avec la bille blanche ou l'autre bille.\n" +
                    "2. De même, l'adversaire ne peut pas avertir le joueur actif qu'il va frapper la mauvaise bille.\n" +
                    "Dans le cas contraire, le joueur actif sera crédité de 2 points de pénalité et d'un tir \"bille libre\".\n" +
                 CR +
                    "Article 3007- PLACE DU SPORTIF.\n" +
                    "Le sportif qui n'est pas en jeu doit se tenir debout ou s'asseoir à un endroit sans gêner l'adversaire par des gestes ou des bruits.\n" +
                 CR +
                    "Article 3008- MARQUES SUR LE BILLARD.\n" +
                    "Il est interdit de tracer des points de marquage visibles sur la surface de jeu, sur la bande ou sur le cadre.\n" +
                 CR +
                    "Article 3009 – PRESCRIPTION DANS LE TEMPS D'EXECUTION D'UN COUP.\n" +
                    "1. Si un chronomètre est utilisé, chaque sportif doit exécuter le tir dans les 40 secondes.\n" +
                    "Le chronomètre démarre lorsque l'arbitre a remis les quilles et/ou les billes à leurs emplacements ou lorsque les billes sont immobilisées après le tir précédent.\n" +
                    "Dans le cas où le sportif n'exécute pas le tir dans les 40 secondes, 2 points de pénalité sont crédités à l'adversaire et le sportif obtient 20 secondes supplémentaires.\n" +
                    "Si le sportif n'a toujours pas exécuté le tir après les 20 secondes supplémentaires, il n'est pas autorisé à jouer et l'adversaire est crédité de 2 points de pénalité supplémentaires et d'un tir \"bille libre\".\n" +
                    "2. Étant donné que les chronomètres ne sont pas disponibles pour toutes les compétitions, le délai d'exécution du tir n'est pas appliqué pour le moment.\n" +
                    "Néanmoins, si un sportif est souvent trop lent, pour assurer une durée raisonnable du match, l'arbitre peut inviter le sportif à être plus rapide.\n" +
                    "L'arbitre accorde alors 15 secondes supplémentaires et dans le cas où le sportif n'a pas encore joué à l'expiration de ce délai, 2 points de pénalité et un tir \"bille libre\" sont crédités à l'adversaire (annonce \"Non joué\").\n" +
                 " "+
                 CR +
                    "CHAPITRE 4 - FAUTES.\n" +                                      CR +
                    "Article 4001 – FAUTES.\n" +
                    "1. Si le joueur commet plus d'une faute (voir points 3 à 19 ci-dessous), seuls 2 points de pénalité sont ajoutés aux points marqués (carambolage avec la bille rouge et/ou quilles renversés) et la somme est créditée à l'adversaire .\n" +
                    "2. Si le coup est valide (voir article 2001.4) mais que la bille du joueur renverse les quilles, tous les points marqués (quilles et carambolage) seront crédités à l'adversaire sans point de pénalité supplémentaire ni tir \"bille libre\" pour l'adversaire. Annoncé comme \"Quilles\".\n" +
                    "Lorsque les fautes listées ci-dessous sont commises (une ou plusieurs), 2 points de pénalité plus tous les points marqués seront crédités à l'adversaire qui bénéficiera également d'un tir \"bille libre\".\n" +
                    "Les annonces de l'arbitre sont indiquées fortement au début de chaque faute.\n" +
                    "3. Mauvaise balle: le sportif frappe la mauvaise bille.\n" +
                    "4. Bille rouge: la bille du joueur touche la bille rouge avant éventuellement de toucher la bille de l'adversaire.\n" +
                    "Comme indiqué ci-dessus, la valeur de la bille rouge dans ce cas sera toujours de 2 points (correspondant à la valeur minimale d'une quille).\n" +
                    "2 points pour la bille rouge sont également comptés dans les cas 12 & 17 ci-dessous si la bille déplacée ou touchée est la bille rouge et que le tir a été exécuté.\n" +
                    "5. Quilles: la bille du joueur touche une quille avant d'avoir touché la bille de l'adversaire et la quille finit par tomber.\n" +
                    "Si la quille est seulement touchée mais ne tombe pas, le tir est valide.\n" +
                    "6. Bille de l'adversaire: la bille du joueur ne touche pas ou touche incorrectement la bille de l'adversaire.\n" +
                    "7. Bille à l'extérieur: une ou plusieurs billes rebondissent hors de la table lors de l'exécution du tir. 2 points de pénalité sont comptés quel que soit le nombre de billes qui rebondissent.\n" +
                    "8. Bille en mouvement: le sportif exécute le tir lorsqu'il y a une bille qui bouge/tourne encore.\n" +
                    "9. Procédé: le sportif frappe la bille avec une partie de la queue autre que le procédé de la queue.\n" +
                    "10. Touché: le sportif touche la bille du joueur avec le procédé de la queue plus d'une fois pendant l'exécution du coup.\n" +
                    "11. Touché: Si le joueur touche ou déplace une bille ou une quille afin de retirer un objet étrange qui y est attaché au lieu de demander à l'arbitre de le faire.\n" +
                    "12. Touché: Si le joueur déplace une bille ou une quille au moyen d'un contact direct ou indirect sans que le déplacement soit la conséquence directe de l'exécution du coup.\n" +
                    "13. Bille en contact: le sportif, lorsque sa bille est en contact avec une bille ou une bande, joue directement vers la bille ou la bande. Voir l'article 3001 pour les détails et les exceptions.\n" +
                    "14. Pied: le sportif ne touche pas le sol avec au moins un pied lorsqu'il lance le coup ou si lors de l'exécution du coup de départ ou d'un tir \"bille libre\", il a un pied au sol qui empiète sur le zone définie.\n" +
                    "15. Touché: le sportif, avant d'exécuter le coup de départ ou un tir \"bille libre\", déplace sa bille avec autre chose que sa queue de billard ou il touche sa bille avant que l'arbitre ne l'ait placée ou ne le lui ait permis de la prendre.\n" +
                    "16. Saut de la bille: la bille du joueur saute au-dessus des quilles et/ou de la bille rouge avant d'avoir touché la bille de l'adversaire.\n" +
                    "Remarque: c'est un tir valide si la bille du joueur roule à travers les quilles sans les renverser.\n" +
                    "17. Touché: avant, pendant ou après l'exécution du tir, le sportif touche ou déplace une bille ou une quille avec la main, une partie de son corps ou tout autre objet.\n" +
                    "18. Enfoncé: dans l'exécution du coup, le procédé touche plusieurs fois la bille du joueur mise en mouvement ou elle est encore en contact lorsque la bille du joueur touche la bille de l'adversaire ou la bande.\n" +
                    "19. Non joué: l'arbitre applique l'article 3009.2\n" +
                 CR +
                    "Article 4002 - FAUTE NON ATTRIBUABLE A UN SPORTIF.\n" +
                    "Chaque faute causée par des événements accidentels ou d'un tiers, y compris l'arbitre, entraînant le déplacement d'une bille ou d'une quille n'est pas imputée au sportif.\n" +
                    "Dans ce cas, les billes et/ou les quilles sont remises le plus précisément possible par l'arbitre.\n" +
                    "Si la reprise de la position précédente est impossible, l'arbitre peut décider de placer la table dans la position initiale du coup de départ.\n" +
                 CR +
                    "Article 4003 – COMPORTEMENT ANTISPORTIF.\n" +
                    "Si un sportif touche ou dévie \"intentionnellement\" sa bille pour éviter de faire tomber les quilles, il perd immédiatement le set en cours.\n" +
                 CR +
                    "Article 4004 – FAUTE NON DÉTECTÉE.\n" +
                    "Si un joueur frappe la mauvaise bille sans que la faute ne soit remarquée par l'arbitre et que l'adversaire fasse de même, induit en erreur par le tir précédent, les points marqués sont normalement comptés jusqu'à ce que l'erreur soit détectée.\n" +
                    "A ce moment l'arbitre échange l'emplacement des billes sur le billard sans donner de points de pénalité à aucun des sportifs.\n" +
                 CR +
                    "Article 4005 – MATCH EN DOUBLE.\n" +
                    "1. Chaque équipe est libre de désigner quel joueur jouera le tirage au sort. Le même joueur doit également commencer le match.\n" +
                    "Aucun changement au sein de l'équipe n'est autorisé entre le tirage de la bande et le premier coup du match.\n" +
                    "2. Pendant le match, le joueur actif d'une équipe est remplacé par son coéquipier dans les cas suivants:\n" +
                    "-a. L'adversaire réalise des points valables.\n" +
                    "-b. Le joueur actif perd des points (deux points ou plus de quilles et/ou bille rouge).\n" +
                    "-c. Le joueur actif donne une \"bille libre\" à l'adversaire (2 points de pénalité).\n" +
                    "3. Le changement de joueur qui a commis la faute n'implique pas un changement dans la paire adverse.\n" +
                    "4. Étant donné que le joueur commençant le jeu n'est pas autorisé à marquer des points, il ne sera pas remplacé par son coéquipier si l'adversaire marque des points valables lors de son premier tir.\n" +
                    "Il sera cependant remplacé s'il commet une faute ou s'il marque des points (crédités à l'adversaire).\n" +
                    "5. Le coéquipier peut donner des conseils au joueur actif pour le coup. Il ne peut cependant pas le remplacer à la table avec ou sans la queue de billard pour l'aider à trouver la meilleure option de coup.\n" +
                    "Les conseils doivent être strictement théoriques.\n" +
                    "6. Dès que le joueur actif s'est positionné pour lancer le tir, le partenaire ne peut plus intervenir.\n" +
                    "7. Si une équipe ne respecte pas les points 5 et 6 ci-dessus, l'arbitre lui donne un avertissement.\n" +
                    "Dans le cas où l'équipe continue d'agir de cette manière fautive, l'arbitre peut demander au directeur du tournoi qui peut décider de disqualifier l'équipe.\n" +
                    "8. Jouer avec la mauvaise bille ou avec le mauvais joueur est une faute.\n" +
                    "L'équipe adverse sera créditée de 2 points de pénalité plus tous les points marqués et bénéficiera d'un tir \"bille libre\".\n" +
                    "9. Les joueurs ne peuvent pas demander à l'arbitre lequel d'entre eux doit jouer le coup suivant.\n" +
                 CR +
                    "CHAPITRE 5 - CLAUSES FINALES.\n" +                             CR +
                    "Article 5001 - Infractions.\n" +
                    "Toute infraction au présent règlement sera traitée conformément aux dispositions légales relatives aux procédures disciplinaires.\n" +
                 CR +
                    "Article 5002 - Exécution et annulation.\n" +
                    "1. Le présent règlement est établi par le Conseil d'administration de l'UMB, selon les propositions de la commission de l'UMB pour le développement du billard à 5 quilles et sur la base des dispositions légales en vigueur.\n" +
                    "Il est applicable depuis le 01/09/2021 et annule toutes les réglementations antérieures et contraires.\n" +
                    "2. Les fédérations affiliées, les confédérations reconnues, les membres associés, ainsi que le partenaire contractuel de l'UMB s'engagent à les respecter et à les faire respecter.\n" +

                 "";

        // The rules text is passed as a plain String, so every "\n" ends a line on screen. Each CR
        // is always appended right after a "\n", between articles and after chapter titles, which
        // separates the blocks. That makes CR a precondition: it must be assigned before this
        // method runs, because Java string concatenation writes the four characters "null"
        // wherever a null String is added. The English rules come first, then a line of "="
        // characters, then the French rules.
        textViewRules.setText(htmlText); //load text from string
        // The view must be attached to the builder before create(). The AlertDialog built on the
        // next line takes the view that the builder holds at that moment.
        dialogBuilder.setView(myRulesCustomDialogView);
        // Declared final because both click listeners capture it to dismiss this exact dialog
        // instance.
        final AlertDialog alertDialog = dialogBuilder.create();
        // show() comes before the window is resized below. An AlertDialog sets up its window
        // layout when it is shown, so a size set earlier can be replaced at that point.
        alertDialog.show();
        //--- Dialog window at 90% of the screen ---------------
        Window window = alertDialog.getWindow();
        // Sets the window to 90% of the stored screen size in each direction. The int cast
        // truncates toward zero. For example, 1080 by 1920 pixels gives 972 by 1728, and a width
        // of 1079 gives 971.1, which becomes 971.
        window.setLayout((int)(screenWidthPixels * 0.90),(int)(screenHeightPixels * 0.90));
        //- Gérer les clicks ------------------------------------------------------
        imgbtnOK.setOnClickListener(new View.OnClickListener() {
            // The OK button closes the dialog. It runs the same three calls as the exit button
            // below, in the same order, so the activity ends up in the same state whichever button
            // is used. A change to one handler should be made to the other as well.
            @Override
            public void onClick(View view) {
                // The three activity calls run while the dialog is still showing, and the dialog
                // is dismissed only after they return.
                setFullScreen();
                setRotation();
                ajustLinearLayoutMargins();                 //Layout
                // Dismisses the instance captured when the dialog was created. Opening the rules
                // again inflates a new view and builds a new dialog, so this listener never acts
                // on a later dialog.
                alertDialog.dismiss();
            }
        });
        /*-----------------------------------------------*/
        ImageButton imgbtnexit = (ImageButton) myRulesCustomDialogView.findViewById(R.id.imageButtonExit);
        // The exit button is looked up on the same inflated view as OK. It has no separate
        // behaviour: it runs the same calls as OK and then dismisses the dialog.
        imgbtnexit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same order as the OK handler: the full-screen, rotation and margin calls first,
                // then the dismiss.
                setFullScreen();
                setRotation();
                ajustLinearLayoutMargins();     //Layout
                alertDialog.dismiss();
            }
        });
    }
}
