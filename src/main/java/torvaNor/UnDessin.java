package torvaNor;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

/**
 * description du dessin d'un pays
 *
 */
class UnDessin {
	// coordonnees et dimensions
	private int x, y, larg, haut;
	private String nom;
	// la couleur
	private Color couleur;

	// lecoordonnees du nom
	private int xNom, yNom;

	// La valeur associee au pays
	private String valeur;
	
	/**
	 * construction d'un pays
	 * @param x : x du coin en haut a gauche
	 * @param y : y du coin en haut a gauche
	 * @param larg : largeur
	 * @param haut : hauteur
	 * @param nom : nom du pays 
	 * @param couleur : couleur du rectangle associe au pays
	 */
	UnDessin(int x, int y, int larg, int haut, String nom, Color couleur) {
		this.x = x;
		this.y = y;
		this.larg = larg;
		this.haut = haut;
		this.nom = nom;
		this.couleur = couleur;
		// The name baseline lands at y+13 and the value at y+31. For example, Quebec at y=80 gives
		// 93 and 111, both inside its 80-pixel height.
		this.xNom = this.x + 2;
		this.yNom = this.y + 11;
		
		// Stays empty until setValeur, so nothing shows under the name.
		this.valeur = "";
	}

	/**
	 * modification de la couleur du pays
	 * @param couleur : la couleur voulue
	 */
	void setCouleur(Color couleur) {
		this.couleur = couleur;
	}
	
	/**
	 * modification de la valeur associee au pays
	 * @param val : la valeur voulue
	 */
	void setValeur(String val) {
		this.valeur = val;
	}

	/**
	 * dessine le rectangle colore, le nom du pays en fonction du fond choisi et sa valeur
	 * @param g : le context graphique
	 */
	void dessin(Graphics g) {
		g.setColor(this.couleur);
		g.fillRect(this.x, this.y, this.larg, this.haut);
		g.setColor(Color.cyan);
		g.drawRect(this.x, this.y, this.larg, this.haut);
		// A second outline one pixel inside the first makes a 2-pixel cyan border.
		g.drawRect(this.x+1, this.y+1, this.larg-2, this.haut-2);
		if (Color.black.equals(this.couleur) || Color.blue.equals(this.couleur)) {
			g.setColor(Color.white);
		} else {
			g.setColor(Color.black);
		}
		g.setFont(new Font("Monospaced",Font.PLAIN,12));
		g.drawString(this.nom, this.xNom,this.yNom+2);
		
		// ecriture de la valeur
		if (Color.black.equals(this.couleur) || Color.blue.equals(this.couleur)) {
			g.setColor(Color.white);
		} else {
			g.setColor(Color.black);
		}
		g.setFont(new Font("Monospaced",Font.BOLD,16));
		g.drawString(this.valeur, this.xNom, this.yNom+20);
	}
	
	@Override
	public String toString() {
		return "UnDessin : "+this.x+" "+this.y+" "+this.larg+" "+this.haut+" "+this.nom+" "+this.xNom+" "+this.yNom;
	}
}
